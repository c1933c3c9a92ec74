/*
 * Builds the two pages of a ViewPager that each show five news entries taken from a shared list,
 * and sends a tap on an entry to the Chitiettin detail screen. instantiateItem inflates one page
 * layout, fills its five slots (title, source, thumbnail) from fixed list positions, and wires a
 * click listener per slot. Page 0 reads list indices 1 to 5 and page 1 reads indices 6 to 10, so
 * index 0 is never shown here and the list needs at least 11 entries. The category id given at
 * construction is passed unchanged to every detail launch.
 */
package vn.ixnora.app.docbaomoi.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

/**
 * Fixed two-page adapter over the shared article list; the page count does not depend on the list
 * size.
 */
public class AdapterForHome_tinnong extends PagerAdapter {
	/**
	 * Used to get the layout inflater, to give Picasso its context and to start the detail
	 * activity.
	 */
	Context context;
	/**
	 * Read both when a page is built and again inside each click listener, so a tap uses whatever
	 * entry sits at that index at tap time.
	 */
	List<DocbaoModel> curlist;
	/**
	 * Sent as the "catid" extra with every detail launch.
	 */
	int catid;
	/**
	 * Stores the list reference as given rather than a copy, so later changes to the caller's list
	 * show up the next time a page is rebuilt.
	 */
	public AdapterForHome_tinnong(Context context,List<DocbaoModel> curlist, int catid) {
		this.context = context;
		this.curlist = curlist;
		this.catid =catid;
	}
	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View collection, final int position) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because the view is added to the pager by hand after all slots
		// are filled.
		View view = inflater.inflate(R.layout.content_view_pager_home_tinnong, null);
		// Slot k (1 to 5) on this page maps to list index k. For example, textView3, imageView3
		// and li3 all show curlist.get(3).
		if (position == 0) {
			TextView _title1 = (TextView) view.findViewById(R.id.textView1);
			_title1.setText(curlist.get(1).getTitle());

			TextView _nguon1 = (TextView) view
					.findViewById(R.id.textView1_nguon);
			_nguon1.setText(curlist.get(1).getSource());
			ImageView imgv = (ImageView) view.findViewById(R.id.imageView1);
			String url_image = curlist.get(1).getThumb();
			// Picasso loads the thumbnail URL in the background and sets it on the ImageView when
			// it is ready; the page is returned before the image arrives.
			Picasso.with(context).load(url_image).into(imgv);

			LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.li1);
			// Tapping the whole row (li1), not only its text, opens this entry's details.
			layout1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					// "tinid" is the article id, "poslist" is the list index the entry came from
					// (here 1), and "catid" is the adapter's category.
					intent.putExtra("tinid", curlist.get(1).getId());
					intent.putExtra("poslist", 1);
					intent.putExtra("catid", catid);
					// context must be able to start activities; an Activity context, as the one
					// this adapter is built with, works without extra intent flags.
					context.startActivity(intent);

				}
			});

			// Same binding pattern for slot 2, using list index 2 in the view, in the listener and
			// as "poslist".
			TextView _title2 = (TextView) view.findViewById(R.id.textView2);
			_title2.setText(curlist.get(2).getTitle());

			TextView _nguon2 = (TextView) view
					.findViewById(R.id.textView2_nguon);
			_nguon2.setText(curlist.get(2).getSource());
			ImageView imgv2 = (ImageView) view.findViewById(R.id.imageView2);
			String url_image2 = curlist.get(2).getThumb();
			Picasso.with(context).load(url_image2).into(imgv2);

			LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.li2);
			layout2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", curlist.get(2).getId());
					intent.putExtra("poslist", 2);
					intent.putExtra("catid", catid);
					context.startActivity(intent);

				}
			});

			
			// Slot 3 binds index 3; the pattern repeats through slot 5.
			TextView _title3 = (TextView) view.findViewById(R.id.textView3);
			_title3.setText(curlist.get(3).getTitle());

			TextView _nguon3 = (TextView) view
					.findViewById(R.id.textView3_nguon);
			_nguon3.setText(curlist.get(3).getSource());
			ImageView imgv3 = (ImageView) view.findViewById(R.id.imageView3);
			String url_image3 = curlist.get(3).getThumb();
			Picasso.with(context).load(url_image3).into(imgv3);

			LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.li3);
			layout3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", curlist.get(3).getId());
					intent.putExtra("poslist", 3);
					intent.putExtra("catid", catid);
					context.startActivity(intent);

				}
			});
			TextView _title4 = (TextView) view.findViewById(R.id.textView4);
			_title4.setText(curlist.get(4).getTitle());

			TextView _nguon4 = (TextView) view
					.findViewById(R.id.textView4_nguon);
			_nguon4.setText(curlist.get(4).getSource());
			ImageView imgv4 = (ImageView) view.findViewById(R.id.imageView4);
			String url_image4 = curlist.get(4).getThumb();
			Picasso.with(context).load(url_image4).into(imgv4);

			LinearLayout layout4 = (LinearLayout) view.findViewById(R.id.li4);
			layout4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", curlist.get(4).getId());
					intent.putExtra("poslist", 4);
					intent.putExtra("catid", catid);
					context.startActivity(intent);

				}
			});

			
			// Last slot on page 0; index 5 is the last entry this page reads.
			TextView _title5 = (TextView) view.findViewById(R.id.textView5);
			_title5.setText(curlist.get(5).getTitle());

			TextView _nguon5 = (TextView) view
					.findViewById(R.id.textView5_nguon);
			_nguon5.setText(curlist.get(5).getSource());
			ImageView imgv5 = (ImageView) view.findViewById(R.id.imageView5);
			String url_image5 = curlist.get(5).getThumb();
			Picasso.with(context).load(url_image5).into(imgv5);

			LinearLayout layout5 = (LinearLayout) view.findViewById(R.id.li5);
			layout5.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", curlist.get(5).getId());
					intent.putExtra("poslist", 5);
					intent.putExtra("catid", catid);
					context.startActivity(intent);

				}
			});
		}
		else if(position==1){
		
			// Page 1 reuses the same layout and view ids but shifts by five: slot k shows index
			// k+5. For example, slot 1 reads curlist.get(6) and sends poslist 6.
			TextView _title1 = (TextView) view.findViewById(R.id.textView1);
		_title1.setText(curlist.get(6).getTitle());

		TextView _nguon1 = (TextView) view
				.findViewById(R.id.textView1_nguon);
		_nguon1.setText(curlist.get(6).getSource());
		ImageView imgv = (ImageView) view.findViewById(R.id.imageView1);
		String url_image = curlist.get(6).getThumb();
		Picasso.with(context).load(url_image).into(imgv);

		LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.li1);
		layout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Chitiettin.class);
				// The listener reads index 6 again at tap time instead of holding the DocbaoModel
				// object it displayed.
				intent.putExtra("tinid", curlist.get(6).getId());
				intent.putExtra("poslist", 6);
				intent.putExtra("catid", catid);
				context.startActivity(intent);

			}
		});

		TextView _title2 = (TextView) view.findViewById(R.id.textView2);
		_title2.setText(curlist.get(7).getTitle());

		TextView _nguon2 = (TextView) view
				.findViewById(R.id.textView2_nguon);
		_nguon2.setText(curlist.get(7).getSource());
		ImageView imgv2 = (ImageView) view.findViewById(R.id.imageView2);
		String url_image2 = curlist.get(7).getThumb();
		Picasso.with(context).load(url_image2).into(imgv2);

		LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.li2);
		layout2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Chitiettin.class);
				intent.putExtra("tinid", curlist.get(7).getId());
				intent.putExtra("poslist", 7);
				intent.putExtra("catid", catid);
				context.startActivity(intent);

			}
		});
		
		// Slot 3 on page 1 maps to index 8 (3 + 5).
		TextView _title3 = (TextView) view.findViewById(R.id.textView3);
		_title3.setText(curlist.get(8).getTitle());

		TextView _nguon3 = (TextView) view
				.findViewById(R.id.textView3_nguon);
		_nguon3.setText(curlist.get(8).getSource());
		ImageView imgv3 = (ImageView) view.findViewById(R.id.imageView3);
		String url_image3 = curlist.get(8).getThumb();
		Picasso.with(context).load(url_image3).into(imgv3);

		LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.li3);
		layout3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Chitiettin.class);
				intent.putExtra("tinid", curlist.get(8).getId());
				intent.putExtra("poslist", 8);
				intent.putExtra("catid", catid);
				context.startActivity(intent);

			}
		});
		TextView _title4 = (TextView) view.findViewById(R.id.textView4);
		_title4.setText(curlist.get(9).getTitle());

		TextView _nguon4 = (TextView) view
				.findViewById(R.id.textView4_nguon);
		_nguon4.setText(curlist.get(9).getSource());
		ImageView imgv4 = (ImageView) view.findViewById(R.id.imageView4);
		String url_image4 = curlist.get(9).getThumb();
		Picasso.with(context).load(url_image4).into(imgv4);

		LinearLayout layout4 = (LinearLayout) view.findViewById(R.id.li4);
		layout4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Chitiettin.class);
				intent.putExtra("tinid", curlist.get(9).getId());
				intent.putExtra("poslist", 9);
				intent.putExtra("catid", catid);
				context.startActivity(intent);

			}
		});

		
		TextView _title5 = (TextView) view.findViewById(R.id.textView5);
		// Slot 5 on page 1 reads index 10, so the list must hold at least 11 entries (indices 0 to
		// 10).
		_title5.setText(curlist.get(10).getTitle());

		TextView _nguon5 = (TextView) view
				.findViewById(R.id.textView5_nguon);
		_nguon5.setText(curlist.get(10).getSource());
		ImageView imgv5 = (ImageView) view.findViewById(R.id.imageView5);
		String url_image5 = curlist.get(10).getThumb();
		Picasso.with(context).load(url_image5).into(imgv5);

		LinearLayout layout5 = (LinearLayout) view.findViewById(R.id.li5);
		layout5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Chitiettin.class);
				intent.putExtra("tinid", curlist.get(10).getId());
				intent.putExtra("poslist", 10);
				intent.putExtra("catid", catid);
				context.startActivity(intent);

			}
		});
		
		}

		((ViewPager) collection).addView(view, position);
		// The view is both the page content and the key that isViewFromObject compares against.
		return view;
	}

}
