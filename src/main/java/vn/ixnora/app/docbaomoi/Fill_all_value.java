/*
 * Fills the home screen with cached news for twelve categories. Each list is taken from
 * LocalVariableHome and written into static fields and views of MainActivity. For every category,
 * in a fixed order, fillDate2 shows the first story's title, source and thumbnail, makes the
 * thumbnail open Chitiettin for that story, and gives the category's pager a new adapter over the
 * same list. Categories are numbered 0 to 11 in that order, and the number passed to each adapter
 * always equals the catid put in that section's click intent. The lists and views must be ready
 * before the call; a null or empty hot list, or any exception, closes the activity.
 */
package vn.ixnora.app.docbaomoi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import vn.ixnora.app.docbaomoi.asset.LocalVariableHome;
import vn.ixnora.app.docbaomoi.home.AdapterForHome;
import vn.ixnora.app.docbaomoi.home.AdapterForHome_tinnong;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;

/**
 * Holds no state of its own; everything it reads and writes is static in LocalVariableHome and
 * MainActivity.
 */
public class Fill_all_value {

	/**
	 * Expects context to be an Activity, since both exit paths cast it in order to finish it, and
	 * expects every MainActivity view and pager used here to be bound already. Sections are filled
	 * one after another with no rollback. If, say, the home_vanhoa list fails, the hot, thegioi
	 * and xahoi sections stay filled while the activity is finished.
	 */
	void fillDate2(final Context context) {
		// Only the hot list is checked up front. A null or empty list in any later category makes
		// its get(0) or size call throw, and the exception lands in the catch block below.
		try {
			// A null or empty hot list leaves nothing to show, so the else branch finishes the
			// activity without filling any section.
			if (LocalVariableHome.home_tinnong != null
					&& LocalVariableHome.home_tinnong.size() > 0) {

				// The field is pointed at the cached list object itself, so the adapter and the
				// click listener below both read that same list.
				MainActivity._list_tin = LocalVariableHome.home_tinnong;
				MainActivity._title_home_nong.setText(MainActivity._list_tin
						.get(0).getTitle());
				MainActivity._nguon_nong.setText(MainActivity._list_tin.get(0)
						.getSource());
				MainActivity._url_image = MainActivity._list_tin.get(0)
						.getThumb();
				// Picasso fetches the thumbnail in the background and sets it on the view when it
				// arrives, so this line returns before the image appears.
				Picasso.with(context).load(MainActivity._url_image)
						.into(MainActivity._imgv);
				// The listener reads MainActivity._list_tin when tapped, not now. If a later call
				// replaces that field, a tap opens the first story of the newer list.
				MainActivity._imgv.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent n = new Intent(context, Chitiettin.class);
						// Chitiettin receives the story id, its index in the list (0, because this
						// slot shows the first story) and the category number, 0 for the hot
						// section.
						n.putExtra("tinid",
								MainActivity._list_tin.get(0).getId());
						n.putExtra("poslist", 0);
						n.putExtra("catid", 0);
						context.startActivity(n);
					}
				});
				// The old adapter is detached before a new one is built over the list just
				// assigned, so each call rebuilds the pages from current data.
				MainActivity.pager.setAdapter(null);

				// Only the hot section uses AdapterForHome_tinnong; the other eleven use
				// AdapterForHome. The last argument is the category number and matches the catid
				// above.
				MainActivity.pager.setAdapter(new AdapterForHome_tinnong(
						context, MainActivity._list_tin, 0));
				// Returns to the first page, so a refill does not leave the pager on a page index
				// carried over from the previous adapter.
				MainActivity.pager.setCurrentItem(0);
				// Inside the scroll view, a swipe on the pager could be taken by the scroll view;
				// asking it not to intercept lets the pager receive the swipe. Returning false
				// leaves the event unconsumed, so the pager still handles it normally. Every later
				// pager repeats this.
				MainActivity.pager.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						MainActivity.scrollView
								.requestDisallowInterceptTouchEvent(true);
						return false;
					}
				});

				// *************************THE GIOI*********************/
				MainActivity._list_tin_thegioi = LocalVariableHome.home_thegioi;
				// The thegioi section repeats the hot section's steps with category number 1 in
				// both the intent and the adapter.
				MainActivity._title_home_thegioi
						.setText(MainActivity._list_tin_thegioi.get(0)
								.getTitle());
				MainActivity._nguon_thegioi
						.setText(MainActivity._list_tin_thegioi.get(0)
								.getSource());
				MainActivity._url_image_thegioi = MainActivity._list_tin_thegioi
						.get(0).getThumb();
				Picasso.with(context).load(MainActivity._url_image_thegioi)
						.into(MainActivity._imgv_thegioi);
				MainActivity._imgv_thegioi
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent n = new Intent(context, Chitiettin.class);
								n.putExtra("tinid",
										MainActivity._list_tin_thegioi.get(0)
												.getId());
								n.putExtra("poslist", 0);
								n.putExtra("catid", 1);
								context.startActivity(n);
							}
						});
				// Same order as the hot pager: clear, set AdapterForHome over the thegioi list,
				// then jump to page 0.
				MainActivity.pager_tg.setAdapter(null);

				MainActivity.pager_tg.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_thegioi, 1));
				MainActivity.pager_tg.setCurrentItem(0);
				MainActivity.pager_tg
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// ************************************** XA HOI
				MainActivity._list_tin_xahoi = LocalVariableHome.home_xahoi;
				// The xahoi section uses category number 2.
				MainActivity._title_home_xahoi
						.setText(MainActivity._list_tin_xahoi.get(0).getTitle());
				MainActivity._nguon_xahoi
						.setText(MainActivity._list_tin_xahoi.get(0)
								.getSource());
				MainActivity._url_image_xahoi = MainActivity._list_tin_xahoi
						.get(0).getThumb();
				Picasso.with(context).load(MainActivity._url_image_xahoi)
						.into(MainActivity._imgv_xahoi);
				MainActivity._imgv_xahoi
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent n = new Intent(context, Chitiettin.class);
								n.putExtra("tinid",
										MainActivity._list_tin_xahoi.get(0)
												.getId());
								n.putExtra("poslist", 0);
								n.putExtra("catid", 2);
								context.startActivity(n);
							}
						});
				MainActivity.pager_xahoi.setAdapter(null);

				MainActivity.pager_xahoi.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_xahoi, 2));
				MainActivity.pager_xahoi.setCurrentItem(0);
				MainActivity.pager_xahoi
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});
				// **************************** VAN HOA
				MainActivity._list_tin_vanhoa = LocalVariableHome.home_vanhoa;
				// The vanhoa section uses category number 3.
				MainActivity._title_home_vanhoa
						.setText(MainActivity._list_tin_vanhoa.get(0)
								.getTitle());
				MainActivity._nguon_vanhoa.setText(MainActivity._list_tin_vanhoa
						.get(0).getSource());
				MainActivity._url_image_vanhoa = MainActivity._list_tin_vanhoa
						.get(0).getThumb();
				Picasso.with(context).load(MainActivity._url_image_vanhoa)
						.into(MainActivity._imgv_vanhoa);
				MainActivity._imgv_vanhoa
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent n = new Intent(context, Chitiettin.class);
								n.putExtra("tinid",
										MainActivity._list_tin_vanhoa.get(0)
												.getId());
								n.putExtra("poslist", 0);
								n.putExtra("catid", 3);
								context.startActivity(n);
							}
						});
				MainActivity.pager_vanhoa.setAdapter(null);

				MainActivity.pager_vanhoa.setAdapter(new AdapterForHome(
						context, MainActivity._list_tin_vanhoa, 3));
				MainActivity.pager_vanhoa.setCurrentItem(0);
				MainActivity.pager_vanhoa
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// ************************** KINH TE
				MainActivity._list_tin_kinhte = LocalVariableHome.home_kinhte;
				// The kinhte section uses category number 4.
				MainActivity._title_home_kinhte
						.setText(MainActivity._list_tin_kinhte.get(0)
								.getTitle());
				MainActivity._nguon_kinhte.setText(MainActivity._list_tin_kinhte
						.get(0).getSource());
				MainActivity._url_image_kinhte = MainActivity._list_tin_kinhte
						.get(0).getThumb();
				Picasso.with(context).load(MainActivity._url_image_kinhte)
						.into(MainActivity._imgv_kinhte);
				MainActivity._imgv_kinhte
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent n = new Intent(context, Chitiettin.class);
								n.putExtra("tinid",
										MainActivity._list_tin_kinhte.get(0)
												.getId());
								n.putExtra("poslist", 0);
								n.putExtra("catid", 4);
								context.startActivity(n);
							}
						});
				MainActivity.pager_kt.setAdapter(null);

				MainActivity.pager_kt.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_kinhte, 4));
				MainActivity.pager_kt.setCurrentItem(0);
				MainActivity.pager_kt
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// **************************** khoa hoc
				MainActivity._list_tin_khcn = LocalVariableHome.home_khcn;
				// The khcn section uses category number 5.
				MainActivity._title_home_khcn.setText(MainActivity._list_tin_khcn
						.get(0).getTitle());
				MainActivity._nguon_khcn.setText(MainActivity._list_tin_khcn
						.get(0).getSource());
				MainActivity._url_image_khcn = MainActivity._list_tin_khcn
						.get(0).getThumb();
				Picasso.with(context).load(MainActivity._url_image_khcn)
						.into(MainActivity._imgv_khcn);
				MainActivity._imgv_khcn
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent n = new Intent(context, Chitiettin.class);
								n.putExtra("tinid",
										MainActivity._list_tin_khcn.get(0)
												.getId());
								n.putExtra("poslist", 0);
								n.putExtra("catid", 5);
								context.startActivity(n);
							}
						});
				MainActivity.pager_khcn.setAdapter(null);

				MainActivity.pager_khcn.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_khcn, 5));
				MainActivity.pager_khcn.setCurrentItem(0);
				MainActivity.pager_khcn
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// **************************** The thao
				MainActivity._list_tin_thethao = LocalVariableHome.home_thethao;
				// The thethao section uses category number 6.
				MainActivity._title_home_thethao
						.setText(MainActivity._list_tin_thethao.get(0)
								.getTitle());
				MainActivity._nguon_thethao.setText(MainActivity._list_tin_thethao
						.get(0).getSource());
				MainActivity._url_image_thethao = MainActivity._list_tin_thethao
						.get(0).getThumb();

				Picasso.with(context).load(MainActivity._url_image_thethao)
						.into(MainActivity._imgv_thethao);
				MainActivity._imgv_thethao
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent n = new Intent(context, Chitiettin.class);
								n.putExtra("tinid",
										MainActivity._list_tin_thethao.get(0)
												.getId());
								n.putExtra("poslist", 0);
								n.putExtra("catid", 6);
								context.startActivity(n);
							}
						});

				MainActivity.pager_tt.setAdapter(null);
				MainActivity.pager_tt.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_thethao, 6));
				MainActivity.pager_tt.setCurrentItem(0);

				MainActivity.pager_tt
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// ************************** Giai tri
				MainActivity._list_tin_giaitri = LocalVariableHome.home_giaitri;
				// The giaitri section uses category number 7; its URL and image fields are the _gt
				// ones.
				MainActivity._title_home_giaitri
						.setText(MainActivity._list_tin_giaitri.get(0)
								.getTitle());
				MainActivity._nguon_giaitri.setText(MainActivity._list_tin_giaitri
						.get(0).getSource());
				MainActivity._url_image_gt = MainActivity._list_tin_giaitri.get(
						0).getThumb();

				Picasso.with(context).load(MainActivity._url_image_gt)
						.into(MainActivity._imgv_gt);
				MainActivity._imgv_gt
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent n = new Intent(context, Chitiettin.class);
								n.putExtra("tinid",
										MainActivity._list_tin_giaitri.get(0)
												.getId());
								n.putExtra("poslist", 0);
								n.putExtra("catid", 7);
								context.startActivity(n);
							}
						});

				MainActivity.pager_gt.setAdapter(null);
				MainActivity.pager_gt.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_giaitri, 7));
				MainActivity.pager_gt.setCurrentItem(0);

				MainActivity.pager_gt
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// ****************************** phap luat
				MainActivity._list_tin_phapluat = LocalVariableHome.home_phapluat;
				// The phapluat section uses category number 8 and the _pl views.
				MainActivity._title_home_pl
						.setText(MainActivity._list_tin_phapluat.get(0)
								.getTitle());
				MainActivity._nguon_pl.setText(MainActivity._list_tin_phapluat
						.get(0).getSource());
				MainActivity._url_image_pl = MainActivity._list_tin_phapluat
						.get(0).getThumb();
				Picasso.with(context).load(MainActivity._url_image_pl)
						.into(MainActivity._imgv_pl);
				MainActivity._imgv_pl.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent n = new Intent(context, Chitiettin.class);
						n.putExtra("tinid",
								MainActivity._list_tin_phapluat.get(0).getId());
						n.putExtra("poslist", 0);
						n.putExtra("catid", 8);
						context.startActivity(n);
					}
				});

				MainActivity.pager_pl.setAdapter(null);
				MainActivity.pager_pl.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_phapluat, 8));
				MainActivity.pager_pl.setCurrentItem(0);

				MainActivity.pager_pl
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// ********************************* giao duc
				MainActivity._list_tin_gd = LocalVariableHome.home_giaoduc;
				// Here the headline goes to _list_tin_gduc, the text view this section uses in
				// place of a _title_home_ field. The story list itself is _list_tin_gd, category
				// number 9.
				MainActivity._list_tin_gduc.setText(MainActivity._list_tin_gd
						.get(0).getTitle());
				MainActivity._nguon_gd.setText(MainActivity._list_tin_gd.get(0)
						.getSource());
				MainActivity._url_image_gd = MainActivity._list_tin_gd.get(0)
						.getThumb();
				Picasso.with(context).load(MainActivity._url_image_gd)
						.into(MainActivity._imgv_gd);
				MainActivity._imgv_gd.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent n = new Intent(context, Chitiettin.class);
						n.putExtra("tinid",
								MainActivity._list_tin_gd.get(0).getId());
						n.putExtra("poslist", 0);
						n.putExtra("catid", 9);
						context.startActivity(n);
					}
				});

				MainActivity.pager_gd.setAdapter(null);
				MainActivity.pager_gd.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_gd, 9));
				MainActivity.pager_gd.setCurrentItem(0);

				MainActivity.pager_gd
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// ****************************** suc khoe
				MainActivity._list_tin_sk = LocalVariableHome.home_suckhoe;
				// Same naming as the giaoduc section: the headline view is _list_tin_skhoe and the
				// list is _list_tin_sk, category number 10.
				MainActivity._list_tin_skhoe.setText(MainActivity._list_tin_sk
						.get(0).getTitle());
				MainActivity._nguon_sk.setText(MainActivity._list_tin_sk.get(0)
						.getSource());
				MainActivity._url_image_sk = MainActivity._list_tin_sk.get(0)
						.getThumb();
				Picasso.with(context).load(MainActivity._url_image_sk)
						.into(MainActivity._imgv_sk);
				MainActivity._imgv_sk.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent n = new Intent(context, Chitiettin.class);
						n.putExtra("tinid",
								MainActivity._list_tin_sk.get(0).getId());
						n.putExtra("poslist", 0);
						n.putExtra("catid", 10);
						context.startActivity(n);
					}
				});

				MainActivity.pager_sk.setAdapter(null);
				MainActivity.pager_sk.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_sk, 10));
				MainActivity.pager_sk.setCurrentItem(0);

				MainActivity.pager_sk
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});

				// *********************************** nha dat
				MainActivity._list_tin_nd = LocalVariableHome.home_nhadat;
				// The headline view is _list_tin_ndat and the list is _list_tin_nd, category
				// number 11, the last section filled.
				MainActivity._list_tin_ndat.setText(MainActivity._list_tin_nd
						.get(0).getTitle());
				MainActivity._nguon_nd.setText(MainActivity._list_tin_nd.get(0)
						.getSource());
				MainActivity._url_image_nd = MainActivity._list_tin_nd.get(0)
						.getThumb();
				Picasso.with(context).load(MainActivity._url_image_nd)
						.into(MainActivity._imgv_nd);
				MainActivity._imgv_nd.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent n = new Intent(context, Chitiettin.class);
						n.putExtra("tinid",
								MainActivity._list_tin_nd.get(0).getId());
						n.putExtra("poslist", 0);
						n.putExtra("catid", 11);
						context.startActivity(n);
					}
				});

				MainActivity.pager_nd.setAdapter(null);
				// With category 11 set on pager_nd and its touch listener attached below, every
				// section has been filled and the method returns normally.
				MainActivity.pager_nd.setAdapter(new AdapterForHome(context,
						MainActivity._list_tin_nd, 11));
				MainActivity.pager_nd.setCurrentItem(0);

				MainActivity.pager_nd
						.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								MainActivity.scrollView
										.requestDisallowInterceptTouchEvent(true);
								return false;
							}
						});
			} else
				((Activity) context).finish();
		} catch (Exception e) {
			// Reached when any section throws, after the earlier sections have already been
			// filled. The toast asks the user to connect to the network, and the screen then
			// closes the same way as when the hot list is empty.
			Toast.makeText(context, "vui lòng kết nối mạng", Toast.LENGTH_LONG).show();
			((Activity) context).finish();
		}
	}
}
