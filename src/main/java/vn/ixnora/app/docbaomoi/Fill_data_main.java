/*
 * Fills the home screen's news sections one category at a time. Each section takes its list from
 * LocalVariableHome, shows the first item's title, source and thumbnail in MainActivity's static
 * views, and binds a pager adapter over the whole list. fill_data shows the hot-news section
 * (index 0) at once and, when Asset.checkconection reports a connection, starts a testLoad task.
 * Each task runs Asset.loadDataTest for the index in k on a worker thread, then fillDate2(k) on
 * the UI thread, which fills that section, advances k and starts the next task, so indexes 1 to 11
 * load strictly one after another. The chain ends after index 11, or at any step where no
 * connection is found.
 */
package vn.ixnora.app.docbaomoi;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.Picasso;

import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.asset.LocalVariableHome;
import vn.ixnora.app.docbaomoi.home.AdapterForHome;
import vn.ixnora.app.docbaomoi.home.AdapterForHome_tinnong;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

/**
 * Holds only the context and the chain counter; every view and list it writes is a static field of
 * MainActivity, so the layout those fields refer to must already be set up before any method here
 * runs.
 */
public class Fill_data_main {
	/**
	 * Set by fill_data and read later by Picasso, the click listeners' intents and testLoad's
	 * background load; it stays null until fill_data has run, so fillDate2 and testLoad must not
	 * be used first.
	 */
	Context context;
	// Index of the next category to load; reset to 0 after the last one
	int k = 1;

	/**
	 * Entry point of the chain: fills section 0 directly on the calling thread, then hands the
	 * remaining sections to testLoad.
	 */
	public void fill_data(Context context) {
		this.context = context;

		// Assigns the same list object held by LocalVariableHome, not a copy; the get(0) calls
		// below require it to hold at least one item, otherwise an IndexOutOfBoundsException is
		// thrown.
		MainActivity._list_tin = LocalVariableHome.home_tinnong;

		MainActivity._title_home_nong.setText(MainActivity._list_tin.get(0)
				.getTitle());

		MainActivity._nguon_nong.setText(MainActivity._list_tin.get(0)
				.getSource());

		MainActivity._url_image = MainActivity._list_tin.get(0).getThumb();
		// Picasso shows the image_error drawable while the thumbnail URL kept in _url_image is
		// still loading.
		Picasso.with(context).load(MainActivity._url_image)
				.placeholder(R.drawable.image_error).into(MainActivity._imgv);

		// The listener calls _list_tin.get(0) when tapped, not when registered, so it opens
		// whatever item is first in the list at that moment; catid carries the section index, here
		// 0, matching the index given to the adapter.
		MainActivity._imgv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context,
						Chitiettin.class);
				intent.putExtra("tinid", MainActivity._list_tin.get(0).getId());
				intent.putExtra("poslist", 0);
				intent.putExtra("catid", 0);
				context.startActivity(intent);
			}
		});
		// Setting a null adapter first clears the pager before the new adapter over the current
		// list is attached; setCurrentItem(0) then returns it to the first page.
		MainActivity.pager.setAdapter(null);
		MainActivity.pager.setAdapter(new AdapterForHome_tinnong(context,
				MainActivity._list_tin, 0));
		MainActivity.pager.setCurrentItem(0);
		MainActivity.pager.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow ScrollView to intercept touch events.
				MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the event unconsumed, so the pager still handles the
				// swipe itself after its ScrollView parent is told not to intercept it.
				return false;
			}
		});
		
		// Starts the chain with the current k: 1 on a fresh instance, so the first background load
		// is index 1; after a finished chain k is 0, so the first task reloads index 0 and
		// fillDate2(0) continues from there. Without a connection nothing further is loaded and
		// the other sections stay as they were.
		if (Asset.checkconection(context)) {
			testLoad task = new testLoad();
			task.execute("");
		}
	}

	/**
	 * Fills the section for index 0 to 11 with the same steps as fill_data, each using its own
	 * list, views, pager and catid; it is reached from testLoad.onPostExecute on the UI thread.
	 * Branches 0 to 10 advance k and start the next task when a connection exists; any index
	 * outside 0 to 11 matches no branch and so ends the chain.
	 */
	void fillDate2(int index) {
		if (index == 0) {
			// Same as fill_data, except that this branch also advances k and continues the chain.
			MainActivity._list_tin = LocalVariableHome.home_tinnong;
			MainActivity._title_home_nong.setText(MainActivity._list_tin.get(0)
					.getTitle());

			MainActivity._nguon_nong.setText(MainActivity._list_tin.get(0)
					.getSource());
			
			MainActivity._url_image = MainActivity._list_tin.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image)
					.placeholder(R.drawable.image_error).into(MainActivity._imgv);

			MainActivity._imgv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 0);
					context.startActivity(intent);
				}
			});
			MainActivity.pager.setAdapter(null);
			// Only the hot-news section uses AdapterForHome_tinnong; indexes 1 to 11 use
			// AdapterForHome, each given its own index.
			MainActivity.pager.setAdapter(new AdapterForHome_tinnong(context, MainActivity._list_tin, 0));
			MainActivity.pager.setCurrentItem(0);
			MainActivity.pager.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				// k is incremented before execute because the task reads k when it runs; here it
				// goes from 0 to 1, so the next task loads index 1.
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 1) {
			// Index 1 follows the same pattern with its own list, views and pager_tg, passing 1 as
			// both catid and adapter index.
			MainActivity._list_tin_thegioi = LocalVariableHome.home_thegioi;
			MainActivity._title_home_thegioi.setText(MainActivity._list_tin_thegioi.get(0)
					.getTitle());

			MainActivity._nguon_thegioi.setText(MainActivity._list_tin_thegioi.get(0)
					.getSource());
			
			MainActivity._url_image_thegioi = MainActivity._list_tin_thegioi.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_thegioi).placeholder(R.drawable.image_error).into(MainActivity._imgv_thegioi);

			MainActivity._imgv_thegioi.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_thegioi.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 1);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_tg.setAdapter(null);
			MainActivity.pager_tg.setAdapter(new AdapterForHome(context, MainActivity._list_tin_thegioi, 1));
			MainActivity.pager_tg.setCurrentItem(0);
			MainActivity.pager_tg.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			// Trace: after index 1 is filled, k goes from 1 to 2 and the new task loads and then
			// fills index 2; without a connection k stays 1 and this chain stops here.
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 2) {
			// Index 2 follows the same pattern with pager_xahoi and catid 2; its list must also be
			// non-empty for get(0).
			MainActivity._list_tin_xahoi = LocalVariableHome.home_xahoi;
			MainActivity._title_home_xahoi.setText(MainActivity._list_tin_xahoi.get(0)
					.getTitle());

			MainActivity._nguon_xahoi.setText(MainActivity._list_tin_xahoi.get(0)
					.getSource());
			
			MainActivity._url_image_xahoi = MainActivity._list_tin_xahoi.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_xahoi)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_xahoi);

			MainActivity._imgv_xahoi.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_xahoi.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 2);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_xahoi.setAdapter(null);
			MainActivity.pager_xahoi.setAdapter(new AdapterForHome(context, MainActivity._list_tin_xahoi, 2));
			MainActivity.pager_xahoi.setCurrentItem(0);
			MainActivity.pager_xahoi.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 3) {
			// Index 3 follows the same pattern with pager_vanhoa and catid 3.
			MainActivity._list_tin_vanhoa = LocalVariableHome.home_vanhoa;
			MainActivity._title_home_vanhoa.setText(MainActivity._list_tin_vanhoa.get(0)
					.getTitle());

			MainActivity._nguon_vanhoa.setText(MainActivity._list_tin_vanhoa.get(0)
					.getSource());
			
			MainActivity._url_image_vanhoa = MainActivity._list_tin_vanhoa.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_vanhoa)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_vanhoa);

			MainActivity._imgv_vanhoa.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_vanhoa.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 3);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_vanhoa.setAdapter(null);
			MainActivity.pager_vanhoa.setAdapter(new AdapterForHome(context, MainActivity._list_tin_vanhoa, 3));
			MainActivity.pager_vanhoa.setCurrentItem(0);
			MainActivity.pager_vanhoa.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 4) {
			// Index 4 follows the same pattern with pager_kt and catid 4.
			MainActivity._list_tin_kinhte = LocalVariableHome.home_kinhte;
			MainActivity._title_home_kinhte.setText(MainActivity._list_tin_kinhte.get(0)
					.getTitle());

			MainActivity._nguon_kinhte.setText(MainActivity._list_tin_kinhte.get(0)
					.getSource());
			
			MainActivity._url_image_kinhte = MainActivity._list_tin_kinhte.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_kinhte)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_kinhte);

			MainActivity._imgv_kinhte.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_kinhte.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 4);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_kt.setAdapter(null);
			MainActivity.pager_kt.setAdapter(new AdapterForHome(context, MainActivity._list_tin_kinhte, 4));
			MainActivity.pager_kt.setCurrentItem(0);
			MainActivity.pager_kt.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 5) {
			// Index 5 follows the same pattern with pager_khcn and catid 5.
			MainActivity._list_tin_khcn = LocalVariableHome.home_khcn;
			MainActivity._title_home_khcn.setText(MainActivity._list_tin_khcn.get(0)
					.getTitle());

			MainActivity._nguon_khcn.setText(MainActivity._list_tin_khcn.get(0)
					.getSource());
			
			MainActivity._url_image_khcn = MainActivity._list_tin_khcn.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_khcn)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_khcn);

			MainActivity._imgv_khcn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_khcn.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 5);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_khcn.setAdapter(null);
			MainActivity.pager_khcn.setAdapter(new AdapterForHome(context, MainActivity._list_tin_khcn, 5));
			MainActivity.pager_khcn.setCurrentItem(0);
			MainActivity.pager_khcn.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 6) {
			// Index 6 follows the same pattern with pager_tt and catid 6.
			MainActivity._list_tin_thethao = LocalVariableHome.home_thethao;
			MainActivity._title_home_thethao.setText(MainActivity._list_tin_thethao.get(0)
					.getTitle());

			MainActivity._nguon_thethao.setText(MainActivity._list_tin_thethao.get(0)
					.getSource());
			
			MainActivity._url_image_thethao = MainActivity._list_tin_thethao.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_thethao)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_thethao);

			MainActivity._imgv_thethao.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_thethao.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 6);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_tt.setAdapter(null);
			MainActivity.pager_tt.setAdapter(new AdapterForHome(context, MainActivity._list_tin_thethao, 6));
			MainActivity.pager_tt.setCurrentItem(0);
			MainActivity.pager_tt.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 7) {
			// Index 7 follows the same pattern with pager_gt and catid 7; its thumbnail URL is
			// kept in _url_image_gt.
			MainActivity._list_tin_giaitri = LocalVariableHome.home_giaitri;
			MainActivity._title_home_giaitri.setText(MainActivity._list_tin_giaitri.get(0)
					.getTitle());

			MainActivity._nguon_giaitri.setText(MainActivity._list_tin_giaitri.get(0)
					.getSource());
			
			MainActivity._url_image_gt = MainActivity._list_tin_giaitri.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_gt)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_gt);

			MainActivity._imgv_gt.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_giaitri.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 7);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_gt.setAdapter(null);
			MainActivity.pager_gt.setAdapter(new AdapterForHome(context, MainActivity._list_tin_giaitri, 7));
			MainActivity.pager_gt.setCurrentItem(0);
			MainActivity.pager_gt.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 8) {
			// Index 8 follows the same pattern with pager_pl and catid 8.
			MainActivity._list_tin_phapluat = LocalVariableHome.home_phapluat;
			MainActivity._title_home_pl.setText(MainActivity._list_tin_phapluat.get(0)
					.getTitle());

			MainActivity._nguon_pl.setText(MainActivity._list_tin_phapluat.get(0)
					.getSource());
			
			MainActivity._url_image_pl = MainActivity._list_tin_phapluat.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_pl)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_pl);

			MainActivity._imgv_pl.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_phapluat.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 8);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_pl.setAdapter(null);
			MainActivity.pager_pl.setAdapter(new AdapterForHome(context, MainActivity._list_tin_phapluat, 8));
			MainActivity.pager_pl.setCurrentItem(0);
			MainActivity.pager_pl.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 9) {
			// Index 9 follows the same pattern with pager_gd and catid 9; its title is written to
			// _list_tin_gduc.
			MainActivity._list_tin_gd = LocalVariableHome.home_giaoduc;
			MainActivity._list_tin_gduc.setText(MainActivity._list_tin_gd.get(0)
					.getTitle());

			MainActivity._nguon_gd.setText(MainActivity._list_tin_gd.get(0)
					.getSource());
			
			MainActivity._url_image_gd = MainActivity._list_tin_gd.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_gd)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_gd);

			MainActivity._imgv_gd.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_gd.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 9);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_gd.setAdapter(null);
			MainActivity.pager_gd.setAdapter(new AdapterForHome(context, MainActivity._list_tin_gd, 9));
			MainActivity.pager_gd.setCurrentItem(0);
			MainActivity.pager_gd.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 10) {
			// Index 10 follows the same pattern with pager_sk and catid 10; its title is written
			// to _list_tin_skhoe, and this is the last branch that starts another task.
			MainActivity._list_tin_sk = LocalVariableHome.home_suckhoe;
			MainActivity._list_tin_skhoe.setText(MainActivity._list_tin_sk.get(0)
					.getTitle());

			MainActivity._nguon_sk.setText(MainActivity._list_tin_sk.get(0)
					.getSource());
			
			MainActivity._url_image_sk = MainActivity._list_tin_sk.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_sk)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_sk);

			MainActivity._imgv_sk.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_sk.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 10);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_sk.setAdapter(null);
			MainActivity.pager_sk.setAdapter(new AdapterForHome(context, MainActivity._list_tin_sk, 10));
			MainActivity.pager_sk.setCurrentItem(0);
			MainActivity.pager_sk.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			if (Asset.checkconection(context)) {
				k++;
				testLoad task = new testLoad();
				task.execute("");
			}
		} else if (index == 11) {
			// Index 11 is the last section: it is filled like the others but starts no task.
			MainActivity._list_tin_nd = LocalVariableHome.home_nhadat;
			MainActivity._list_tin_ndat.setText(MainActivity._list_tin_nd.get(0)
					.getTitle());

			MainActivity._nguon_nd.setText(MainActivity._list_tin_nd.get(0)
					.getSource());
			
			MainActivity._url_image_nd = MainActivity._list_tin_nd.get(0).getThumb();
			Picasso.with(context).load(MainActivity._url_image_nd)
			.placeholder(R.drawable.image_error).into(MainActivity._imgv_nd);

			MainActivity._imgv_nd.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(context, Chitiettin.class);
					intent.putExtra("tinid", MainActivity._list_tin_nd.get(0).getId());
					intent.putExtra("poslist", 0);
					intent.putExtra("catid", 11);
					context.startActivity(intent);
				}
			});
			MainActivity.pager_nd.setAdapter(null);
			MainActivity.pager_nd.setAdapter(new AdapterForHome(context, MainActivity._list_tin_nd, 11));
			MainActivity.pager_nd.setCurrentItem(0);
			MainActivity.pager_nd.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					MainActivity.scrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			// Resetting k to 0 without checking the connection finishes the chain; a later
			// fill_data call then begins its first task at index 0.
			k = 0;
		}
	}

	/**
	 * One step of the chain: a background load for the index in k, then the UI fill for that same
	 * index. The String passed to execute is not read.
	 */
	class testLoad extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... args) {
			// Runs on AsyncTask's worker thread, so only the data load for index k happens here
			// and no view is touched.
			Asset.loadDataTest(context, k);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground returns; nothing changes k in between, so
			// the section filled is the one just loaded, and fillDate2 in turn may start the next
			// task.
			fillDate2(k);
			super.onPostExecute(result);
		}
	}

}
