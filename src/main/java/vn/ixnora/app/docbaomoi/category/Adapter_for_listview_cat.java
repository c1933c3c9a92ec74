/*
 * Adapts one category's article list, read from Asset.getCurlist(catid), into ListView rows. Row 0
 * is a header built from the first three items, and every later row p shows item p + 2. Each
 * getView call inflates a new layout and wires click listeners that start Chitiettin with three
 * extras: the article id as "tinid", its list index as "poslist" and the category as "catid".
 * Thumbnails are loaded through Picasso only when Asset.checkconection returns true; otherwise the
 * image views keep their layout content. updateSelect rewrites an already built header in place so
 * that it features another item.
 */
package vn.ixnora.app.docbaomoi.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

public class Adapter_for_listview_cat extends BaseAdapter {
	/**
	 * Read once in the constructor and not reloaded by this adapter.
	 */
	List<DocbaoModel> curlist;
	Context context;
	/**
	 * Holds the view built by the latest getView call; each call overwrites it before returning
	 * it.
	 */
	View v;
	/**
	 * Sent with every opened article as the "catid" extra, alongside "poslist".
	 */
	int catid;

	public Adapter_for_listview_cat(Context context, int catid) {
		this.catid = catid;
		this.context = context;
		curlist = Asset.getCurlist(catid);
	}

	@Override
	public int getCount() {
		// Returns 0 for a null list. Otherwise assumes at least two items; a list of 10 gives 8
		// rows (the header and items 3 to 9), and fewer than 2 gives a negative count.
		return curlist != null ? curlist.size() - 2 : 0;
	}

	@Override
	public Object getItem(int position) {
		// No item objects are exposed; every position returns null, so callers must index the list
		// directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position itself serves as the id, not the article id.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The header row shows the first three items; other rows are offset by 2
		if (position == 0) {
			// The recycled view argument is not used; a fresh header is inflated each time row 0
			// is drawn.
			v = inflater.inflate(R.layout.header_category, parent, false);
			final TextView _title_select = (TextView) v
					.findViewById(R.id.textView1_title_select);
			// The header reads indexes 0, 1 and 2, so it needs at least three items; a shorter
			// list throws IndexOutOfBoundsException here or below.
			_title_select.setText(curlist.get(0).getTitle());
			// Both the title and the large image open item 0, with poslist 0.
			_title_select.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", curlist.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", catid);
					context.startActivity(intent);
				}
			});

			final TextView _title_source = (TextView) v
					.findViewById(R.id.textView2_source_select);
			_title_source.setText(curlist.get(0).getSource());
			final ImageView _image_select = (ImageView) v
					.findViewById(R.id.imageView1_select);
			if (Asset.checkconection(context)) {
				Picasso.with(context).load(Uri.parse(curlist.get(0).getThumb()))
						.placeholder(R.drawable.image_error).into(_image_select);
			}

			_image_select.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", curlist.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", catid);
					context.startActivity(intent);
				}
			});

			// The three small thumbnails show items 0, 1 and 2, so item 0 appears both large and
			// as the first thumbnail. Their click listeners are attached by the list's item-click
			// handlers in Category and CategoryViewFragment, not here.
			ImageView _image_1 = (ImageView) v.findViewById(R.id.imageView1);
			if (Asset.checkconection(context)) {
				Picasso.with(context).load(Uri.parse(curlist.get(0).getThumb()))
						.placeholder(R.drawable.image_error).into(_image_1);
			}
			// This id is resolved from the ads library's R class, unlike the other ids in the
			// header.
			ImageView _image_2 = (ImageView) v.findViewById(vn.ixnora.lib.ads.R.id.imageView2);
			if (Asset.checkconection(context)) {
				Picasso.with(context).load(Uri.parse(curlist.get(1).getThumb()))
						.placeholder(R.drawable.image_error).into(_image_2);
			}
			if (Asset.checkconection(context)) {
				ImageView _image_3 = (ImageView) v.findViewById(R.id.imageView3);
				Picasso.with(context).load(Uri.parse(curlist.get(2).getThumb()))
						.placeholder(R.drawable.image_error).into(_image_3);
			}
		} else {
			// Rows from 1 on use the plain content layout; for position p the article index is p +
			// 2 throughout, including in the click listener below.
			v = inflater.inflate(R.layout.content_for_list_cat, parent, false);
			ImageView imageView = (ImageView) v.findViewById(R.id.imageView1);
			if (Asset.checkconection(context)) {
				// Row 1 shows item 3 and the last row shows the last item. With 10 items, rows 1
				// to 7 show items 3 to 9.
				Picasso.with(context)
						.load(Uri.parse(curlist.get(position + 2).getThumb()))
						.placeholder(R.drawable.image_error).into(imageView);

			}
			TextView _txt_title = (TextView) v
					.findViewById(R.id.textView1_title_);

			_txt_title.setText(curlist.get(position + 2).getTitle());
			TextView _txt_source = (TextView) v
					.findViewById(R.id.textView1_source_);

			_txt_source.setText(curlist.get(position + 2).getSource());

			// The whole row is clickable and opens item p + 2, with that index as "poslist".
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid",
							curlist.get(position + 2).getId());
					intent.putExtra("poslist", position + 2);
					intent.putExtra("catid", catid);
					context.startActivity(intent);
				}
			});
		}
		return v;
	}

	/**
	 * Turns the header view v into a display of item selected (0, 1 or 2 when called from the
	 * thumbnail taps). The title, source and large image change, and the image's click listener is
	 * replaced so that it opens that item. The title's listener set in getView is left unchanged
	 * and still opens item 0.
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
					.placeholder(R.drawable.image_error).into(_image_select);
		}

		_image_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Chitiettin.class);
				intent.putExtra("tinid", curlist.get(selected).getId());
				intent.putExtra("poslist", selected);
				intent.putExtra("catid", catid);
				context.startActivity(intent);
			}
		});
	}

}
