/*
 * Shows a category list inside a fragment. It inflates the same category layout, fills listView1
 * with Adapter_for_listview_cat and handles row clicks the way Category does, but without an
 * action bar, menu or ads. catid travels in the fragment arguments, so onCreateView can rebuild
 * its state when the fragment was created through the empty constructor. Header clicks arm three
 * thumbnails that call updateSelect; other rows start Chitiettin for item position + 2.
 */
package vn.ixnora.app.docbaomoi.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

public class CategoryViewFragment extends Fragment implements View.OnClickListener {

	int catid;
	Context context;
	List<DocbaoModel> curlist;

	/**
	 * The framework uses this empty constructor when it restores the fragment; onCreateView then
	 * takes the context from the activity and catid from the arguments.
	 */
	public CategoryViewFragment() {
	}

	/**
	 * Stores catid both in the field and in the arguments bundle, so the value is still available
	 * when the framework recreates the fragment without this constructor.
	 */
	public CategoryViewFragment(Context context, int catid) {
		this.catid = catid;
		curlist = Asset.getCurlist(catid);
		this.context = context;
		Bundle arguments = new Bundle();
		arguments.putInt("catid", catid);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Retaining the instance keeps this object, and so its fields, across activity recreation.
		setRetainInstance(true);
		// A null context means the fields were not filled by the two-argument constructor; they
		// are rebuilt from the host activity and the "catid" argument.
		if (context == null) {
			context = getActivity();
			catid = getArguments().getInt("catid");
			curlist = Asset.getCurlist(catid);
		}
		final View v = inflater.inflate(R.layout.category, container, false);
		ListView listView = (ListView) v.findViewById(R.id.listView1);
		Adapter_for_listview_cat adapter = new Adapter_for_listview_cat(
				context, catid);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					final int position, long id) {
				// The thumbnails are looked up from the fragment's root view v, while updateSelect
				// is applied to the clicked header row.
				if (position == 0) {
					final ImageView _image_1 = (ImageView) v
							.findViewById(R.id.imageView1);
					_image_1.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View vv) {
							updateSelect(view, 0);
						}
					});
					final ImageView _image_2 = (ImageView) v
							.findViewById(vn.ixnora.lib.ads.R.id.imageView2);
					_image_2.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View vv) {
							updateSelect(view, 1);
						}
					});
					final ImageView _image_3 = (ImageView) v
							.findViewById(R.id.imageView3);
					_image_3.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View vv) {
							updateSelect(view, 2);
						}
					});
				} else {
					Intent intent = new Intent(context, Chitiettin.class);
					// Row p opens item p + 2, the same mapping as in Adapter_for_listview_cat.
					intent.putExtra("tinid", curlist.get(position + 2).getId());
					intent.putExtra("poslist", position + 2);
					intent.putExtra("catid", catid);
					startActivity(intent);

				}

			}
		});

		return v;
	}

	/**
	 * Required by View.OnClickListener, which the class implements; it does nothing.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Rewrites the header view v to feature item selected and rebinds its large image to open that
	 * item. The startActivity call here is the fragment's own, so the fragment must be attached
	 * when the image is tapped.
	 */
	void updateSelect(View v, final int selected) {
		final TextView _title_select = (TextView) v
				.findViewById(R.id.textView1_title_select);
		_title_select.setText(curlist.get(selected).getTitle());
		final TextView _title_source = (TextView) v
				.findViewById(R.id.textView2_source_select);
		_title_source.setText(curlist.get(selected).getSource());
		final ImageView _image_select = (ImageView) v
				.findViewById(R.id.imageView1_select);
		if (Asset.checkconection(context)) {
			Picasso.with(context).load(Uri.parse(curlist.get(selected).getThumb()))
					.into(_image_select);
		}
		_image_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Chitiettin.class);
				intent.putExtra("tinid", curlist.get(selected).getId());
				intent.putExtra("poslist", selected);
				intent.putExtra("catid", catid);
				startActivity(intent);

			}
		});

	}

}
