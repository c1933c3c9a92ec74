/*
 * Keeps the per-category article lists in LocalVariableHome filled and answers lookups by category
 * id. Ids 0 to 11 are the news categories in the order of listNameMenuCat, and id 12 maps to
 * favorites. loadToDb fills the lists from stored rows flagged "1". loadData and loadDataTest
 * instead call JsonParse and then copy its static list field into the matching slot, so each fetch
 * must return before its result is read. The fetch size is the "txt_soluongtin" setting times 25,
 * and two other helpers check connectivity and running services.
 */
package vn.ixnora.app.docbaomoi.asset;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.ixnora.app.docbaomoi.server.JsonParse;

public class Asset {

	/**
	 * Fills all 12 category slots from stored rows flagged "1", with one query per category id.
	 * The splash screen uses it on its offline path.
	 */
	public static void loadToDb(Context context) {
		DocbaoDB db = new DocbaoDB(context);
		for (int i = 0; i < 12; i++) {
			if (i == 0) {
				LocalVariableHome.home_tinnong = db.getTinForCatID(i, "1");
			} else if (i == 1) {
				LocalVariableHome.home_thegioi = db.getTinForCatID(i, "1");
			} else if (i == 2) {
				LocalVariableHome.home_xahoi = db.getTinForCatID(i, "1");
			}else if (i == 3) {
				LocalVariableHome.home_vanhoa = db.getTinForCatID(i, "1");
			}  else if (i == 4) {
				LocalVariableHome.home_kinhte = db.getTinForCatID(i, "1");
			} else if (i == 5) {
				LocalVariableHome.home_khcn = db.getTinForCatID(i, "1");
			} else if (i == 6) {
				LocalVariableHome.home_thethao = db.getTinForCatID(i, "1");
			}else if (i == 7) {
				LocalVariableHome.home_giaitri = db.getTinForCatID(i, "1");
			} else if (i == 8) {
				LocalVariableHome.home_phapluat = db.getTinForCatID(i, "1");
			}  else if (i == 9) {
				LocalVariableHome.home_giaoduc = db.getTinForCatID(i, "1");
			} else if (i == 10) {
				LocalVariableHome.home_suckhoe = db.getTinForCatID(i, "1");
			}else if (i == 11) {
				LocalVariableHome.home_nhadat = db.getTinForCatID(i, "1");
			}
			db.close();
		}	
	}

	/**
	 * Menu labels indexed by category id, built by the constructor; Adapter_menu_cat reads them by
	 * position.
	 */
	public List<String> listNameMenuCat;

	public Asset() {
		listNameMenuCat = new ArrayList<String>();   
		listNameMenuCat.add("Tin nóng"); // 0
		listNameMenuCat.add("Thế giới"); // 1
		listNameMenuCat.add("Xã hội"); // 2
		listNameMenuCat.add("Văn hóa"); // 3
		listNameMenuCat.add("Kinh tế"); // 4
		listNameMenuCat.add("Khoa học - công nghệ"); // 5
		listNameMenuCat.add("Thể thao"); // 6
		listNameMenuCat.add("Giải trí"); // 7
		listNameMenuCat.add("Pháp luật"); // 8
		listNameMenuCat.add("Giáo dục"); // 9
		listNameMenuCat.add("Sức khỏe"); // 10
		listNameMenuCat.add("Nhà đất"); // 11
		
	}

	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. The context is cast to Activity, so a context that is not an activity throws
	 * ClassCastException.
	 */
	public static boolean checkconection(Context context) {
		boolean checkmanggi = false;
		ConnectivityManager conMgr = (ConnectivityManager) ((Activity) context)
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null network info short-circuits the && chain before isAvailable or isConnected is
		// called on it.
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			checkmanggi = true;
		}
		return checkmanggi;

	}

	/**
	 * Maps a category id to its shared list: 0 to 11 are the news categories, 12 is
	 * list_favorites, and any other id returns null. A valid id can still return null if no loader
	 * has filled that slot yet.
	 */
	public static List<DocbaoModel> getCurlist(int catId) {
		if (catId == 0) {
			return LocalVariableHome.home_tinnong;
		} else if (catId == 1) {
			return LocalVariableHome.home_thegioi;
		} else if (catId == 2) {
			return LocalVariableHome.home_xahoi;
		} else if (catId == 3) {
			return LocalVariableHome.home_vanhoa;
		} else if (catId == 4) {
			return LocalVariableHome.home_kinhte;
		} else if (catId == 5) {
			return LocalVariableHome.home_khcn;
		} else if (catId == 6) {
			return LocalVariableHome.home_thethao;
		} else if (catId == 7) {
			return LocalVariableHome.home_giaitri;
		} else if (catId == 8) {
			return LocalVariableHome.home_phapluat;
		} else if (catId == 9) {
			return LocalVariableHome.home_giaoduc;
		} else if (catId == 10) {
			return LocalVariableHome.home_suckhoe;
		}else if (catId == 11) {
			return LocalVariableHome.home_nhadat;
		}else if (catId == 12) {
			return LocalVariableHome.list_favorites;
		}

		return null;
	}
	
	/**
	 * Refreshes one category from JsonParse. Id 0 calls getTinNong with the context, and ids 1 to
	 * 11 call getTinForCat with the id. After each call, the slot is set to the same list object
	 * that JsonParse.list holds at that moment. Ids outside 0 to 11 change nothing.
	 */
	public static void loadDataTest(Context context, int catId) {
		int lg = new MenuSetting(context).getData("txt_soluongtin");
		// The stored setting is scaled by 25 to get the item count: a setting of 1 asks for 25
		// items, and a setting of 3 asks for 75.
		lg = lg*25;
		 if (catId == 0) {
			new JsonParse().getTinNong(context, lg);
			LocalVariableHome.home_tinnong = JsonParse.list;
		}  else if (catId == 1) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_thegioi = JsonParse.list;
		} else if (catId == 2) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_xahoi = JsonParse.list;
		} else if (catId == 3) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_vanhoa = JsonParse.list;
		} else if (catId == 4) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_kinhte = JsonParse.list;
		} else if (catId == 5) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_khcn = JsonParse.list;
		} else if (catId == 6) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_thethao = JsonParse.list;
		} else if (catId == 7) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_giaitri = JsonParse.list;
		} else if (catId == 8) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_phapluat = JsonParse.list;
		} else if (catId == 9) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_giaoduc = JsonParse.list;
			// Logged only when category 9 has a result.
			if (LocalVariableHome.home_giaoduc != null && LocalVariableHome.home_giaoduc.size() > 0) {
				Log.i("giao duc 0", LocalVariableHome.home_giaoduc.get(0).getTitle());
			}
		} else if (catId == 10) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_suckhoe = JsonParse.list;
		}else if (catId == 11) {
			new JsonParse().getTinForCat(catId, lg);
			LocalVariableHome.home_nhadat = JsonParse.list;
		}
	}
	
	
	/**
	 * Does the same fetch as loadDataTest for all 12 categories in id order, running the calls one
	 * after another on the caller's thread. Each slot takes JsonParse.list right after its own
	 * fetch, before the next fetch runs.
	 */
	public static void loadData(Context context) {
		int lg = new MenuSetting(context).getData("txt_soluongtin");
		lg = lg*25;
		for (int i = 0; i < 12; i++) {
			if (i == 0) {
				new JsonParse().getTinNong(context, lg);
				LocalVariableHome.home_tinnong = JsonParse.list;
			}  else if (i == 1) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_thegioi = JsonParse.list;
			} else if (i == 2) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_xahoi = JsonParse.list;
			} else if (i == 3) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_vanhoa = JsonParse.list;
			} else if (i == 4) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_kinhte = JsonParse.list;
			} else if (i == 5) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_khcn = JsonParse.list;
			} else if (i == 6) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_thethao = JsonParse.list;
			} else if (i == 7) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_giaitri = JsonParse.list;
			} else if (i == 8) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_phapluat = JsonParse.list;
			} else if (i == 9) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_giaoduc = JsonParse.list;
				if (LocalVariableHome.home_giaoduc != null && LocalVariableHome.home_giaoduc.size() > 0) {
					Log.i("giao duc 0", LocalVariableHome.home_giaoduc.get(0).getTitle());
				}
			} else if (i == 10) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_suckhoe = JsonParse.list;
			}else if (i == 11) {
				new JsonParse().getTinForCat(i, lg);
				LocalVariableHome.home_nhadat = JsonParse.list;
			}
		}
	}
	

	/**
	 * Compares the class name with each running service and returns true on the first match. Any
	 * exception is printed and reported as not running.
	 */
	public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
		try {
			ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
				if (serviceClass.getName().equals(service.service.getClassName())) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
