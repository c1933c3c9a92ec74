/*
 * Builds the home screen in one pass of onCreate. It reads the theme setting, styles the window
 * and action bar, and creates the category and settings sliding menus. It then labels the twelve
 * sections from Asset's names by position and stores each section's title, source, image and pager
 * views in public static fields. Only after every field is set does it hand filling to
 * Fill_data_main when SplashScreen.stateNetWork is true, or to Fill_all_value otherwise. Because
 * the fields are static, they point at the views of the most recently created home screen.
 */
package vn.ixnora.app.docbaomoi;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.List;

import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.home.Menuleft;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.lormerel.app.docbao.R;

/**
 * Home screen: one section a category, in Asset's order, each with a headline image, title,
 * source and a pager. Fill_data_main fills it online and Fill_all_value from the stored lists,
 * through the static fields below. The action bar opens the category menu and the settings menu.
 */
public class MainActivity extends Activity {
	/**
	 * Title views, one per section in the order of the sections array below. The last three belong
	 * to the giaoduc, suckhoe and nhadat sections and, like the rest, hold TextViews.
	 */
	public static TextView _title_home_nong, _title_home_thegioi, _title_home_xahoi,
			_title_home_vanhoa, _title_home_kinhte, _title_home_khcn, _title_home_thethao,
			_title_home_giaitri, _title_home_pl, _list_tin_gduc, _list_tin_skhoe, _list_tin_ndat;
	/**
	 * Source views in the same section order as the titles, each being that section's
	 * textView2_source_select.
	 */
	public static TextView _nguon_nong, _nguon_thegioi, _nguon_xahoi, _nguon_vanhoa, _nguon_kinhte,
			_nguon_khcn, _nguon_thethao, _nguon_giaitri, _nguon_pl, _nguon_gd, _nguon_sk, _nguon_nd;
	/**
	 * Headline image views, one per section, each being that section's imageView1_select.
	 */
	public static ImageView _imgv, _imgv_thegioi, _imgv_xahoi, _imgv_vanhoa, _imgv_kinhte, _imgv_khcn,
			_imgv_thethao, _imgv_gt, _imgv_pl, _imgv_gd, _imgv_sk, _imgv_nd;
	/**
	 * Per-category lists, named in the same section order as the views. onCreate itself does not
	 * assign them.
	 */
	public static List<DocbaoModel> _list_tin, _list_tin_thegioi, _list_tin_xahoi, _list_tin_vanhoa,
			_list_tin_kinhte, _list_tin_khcn, _list_tin_thethao, _list_tin_giaitri, _list_tin_phapluat,
			_list_tin_gd, _list_tin_sk, _list_tin_nd;
	public static String _url_image, _url_image_thegioi, _url_image_xahoi, _url_image_vanhoa,
			_url_image_kinhte, _url_image_khcn, _url_image_thethao, _url_image_gt, _url_image_pl,
			_url_image_gd, _url_image_sk, _url_image_nd;
	/**
	 * Each section's pager_home. HomeTest and Start wait for pager_nd's adapter before reading the
	 * screen.
	 */
	public static ViewPager pager, pager_tg, pager_xahoi, pager_vanhoa, pager_kt, pager_khcn,
			pager_tt, pager_gt, pager_pl, pager_gd, pager_sk, pager_nd;
	/**
	 * Its first child holds the twelve sections in layout order, which Start walks to print each
	 * one.
	 */
	public static ScrollView scrollView;
	/**
	 * Public and static, unlike menuSetting below, which only this activity's action bar toggles.
	 */
	public static SlidingMenu slidingMenu;
	SlidingMenu menuSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Theme value 2 selects the dark style and background, as in Category; the style is set
		// before the layout so that its views take it.
		boolean dark = new MenuSetting(this).getData("txt_chontheme") == 2;
		if (dark) {
			setTheme(R.style.themeToi);
		}
		// Requested before super.onCreate and setContentView, because a window feature cannot be
		// requested once content has been added; the action bar set up below relies on it.
		this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		scrollView = (ScrollView) findViewById(R.id.scrollView_home);
		// Uses the same dark flag as the theme: #3b3631 behind the sections for theme 2, and
		// #f6f2ee for any other value.
		scrollView.setBackgroundColor(Color.parseColor(dark ? "#3b3631" : "#f6f2ee"));

		// Inflated with no parent because setCustomView below attaches it to the action bar.
		View myActionbar = LayoutInflater.from(this).inflate(R.layout.actionbar_main, null);
		// This one title view is handed to both Menuleft and MenuSetting when they are built.
		TextView textView = (TextView) myActionbar.findViewById(R.id.title_text);
		// Both listeners read their menu field only when tapped; by then onCreate has assigned
		// slidingMenu and menuSetting further down.
		myActionbar.findViewById(R.id.imageView1_chondanhmuc).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				slidingMenu.toggle(true);
			}
		});
		myActionbar.findViewById(R.id.imageButton_setting).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				menuSetting.toggle(true);
			}
		});
		getActionBar().setDisplayShowTitleEnabled(false);
		// The action bar keeps the fixed #c6000e background whatever the theme setting is.
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#c6000e")));
		getActionBar().setIcon(R.drawable.tranparent);
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setCustomView(myActionbar);
		getActionBar().setDisplayShowCustomEnabled(true);
		slidingMenu = new Menuleft(this, textView).show();
		menuSetting = new MenuSetting(this, textView).show();

		// The order must match Asset's listNameMenuCat, because the i-th id gets the i-th name:
		// for i = 6, home_thethao takes names.get(6). The list needs at least twelve entries, or
		// get throws IndexOutOfBoundsException.
		int[] sections = { R.id.home_tinnong, R.id.home_thegioi, R.id.home_xahoi, R.id.home_vanhoa,
				R.id.home_kinhte, R.id.home_khcn, R.id.home_thethao, R.id.home_giaitri,
				R.id.home_phapluat, R.id.home_giaoduc, R.id.home_suckhoe, R.id.home_nhadat };
		List<String> names = new Asset().listNameMenuCat;
		for (int i = 0; i < sections.length; i++) {
			((TextView) part(sections[i], R.id.section_title)).setText(names.get(i));
		}
		// Every section has the same child ids, so each lookup goes through part with its section
		// id. A findViewById on the activity would find only one match for all twelve.
		_title_home_nong = (TextView) part(R.id.home_tinnong, R.id.textView1_title_select);
		_nguon_nong = (TextView) part(R.id.home_tinnong, R.id.textView2_source_select);
		_imgv = (ImageView) part(R.id.home_tinnong, R.id.imageView1_select);
		pager = (ViewPager) part(R.id.home_tinnong, R.id.pager_home);
		_title_home_thegioi = (TextView) part(R.id.home_thegioi, R.id.textView1_title_select);
		_nguon_thegioi = (TextView) part(R.id.home_thegioi, R.id.textView2_source_select);
		_imgv_thegioi = (ImageView) part(R.id.home_thegioi, R.id.imageView1_select);
		pager_tg = (ViewPager) part(R.id.home_thegioi, R.id.pager_home);
		_title_home_xahoi = (TextView) part(R.id.home_xahoi, R.id.textView1_title_select);
		_nguon_xahoi = (TextView) part(R.id.home_xahoi, R.id.textView2_source_select);
		_imgv_xahoi = (ImageView) part(R.id.home_xahoi, R.id.imageView1_select);
		pager_xahoi = (ViewPager) part(R.id.home_xahoi, R.id.pager_home);
		_title_home_vanhoa = (TextView) part(R.id.home_vanhoa, R.id.textView1_title_select);
		_nguon_vanhoa = (TextView) part(R.id.home_vanhoa, R.id.textView2_source_select);
		_imgv_vanhoa = (ImageView) part(R.id.home_vanhoa, R.id.imageView1_select);
		pager_vanhoa = (ViewPager) part(R.id.home_vanhoa, R.id.pager_home);
		_title_home_kinhte = (TextView) part(R.id.home_kinhte, R.id.textView1_title_select);
		_nguon_kinhte = (TextView) part(R.id.home_kinhte, R.id.textView2_source_select);
		_imgv_kinhte = (ImageView) part(R.id.home_kinhte, R.id.imageView1_select);
		pager_kt = (ViewPager) part(R.id.home_kinhte, R.id.pager_home);
		_title_home_khcn = (TextView) part(R.id.home_khcn, R.id.textView1_title_select);
		_nguon_khcn = (TextView) part(R.id.home_khcn, R.id.textView2_source_select);
		_imgv_khcn = (ImageView) part(R.id.home_khcn, R.id.imageView1_select);
		pager_khcn = (ViewPager) part(R.id.home_khcn, R.id.pager_home);
		_title_home_thethao = (TextView) part(R.id.home_thethao, R.id.textView1_title_select);
		_nguon_thethao = (TextView) part(R.id.home_thethao, R.id.textView2_source_select);
		_imgv_thethao = (ImageView) part(R.id.home_thethao, R.id.imageView1_select);
		pager_tt = (ViewPager) part(R.id.home_thethao, R.id.pager_home);
		_title_home_giaitri = (TextView) part(R.id.home_giaitri, R.id.textView1_title_select);
		_nguon_giaitri = (TextView) part(R.id.home_giaitri, R.id.textView2_source_select);
		_imgv_gt = (ImageView) part(R.id.home_giaitri, R.id.imageView1_select);
		pager_gt = (ViewPager) part(R.id.home_giaitri, R.id.pager_home);
		_title_home_pl = (TextView) part(R.id.home_phapluat, R.id.textView1_title_select);
		_nguon_pl = (TextView) part(R.id.home_phapluat, R.id.textView2_source_select);
		_imgv_pl = (ImageView) part(R.id.home_phapluat, R.id.imageView1_select);
		pager_pl = (ViewPager) part(R.id.home_phapluat, R.id.pager_home);
		_list_tin_gduc = (TextView) part(R.id.home_giaoduc, R.id.textView1_title_select);
		_nguon_gd = (TextView) part(R.id.home_giaoduc, R.id.textView2_source_select);
		_imgv_gd = (ImageView) part(R.id.home_giaoduc, R.id.imageView1_select);
		pager_gd = (ViewPager) part(R.id.home_giaoduc, R.id.pager_home);
		_list_tin_skhoe = (TextView) part(R.id.home_suckhoe, R.id.textView1_title_select);
		_nguon_sk = (TextView) part(R.id.home_suckhoe, R.id.textView2_source_select);
		_imgv_sk = (ImageView) part(R.id.home_suckhoe, R.id.imageView1_select);
		pager_sk = (ViewPager) part(R.id.home_suckhoe, R.id.pager_home);
		_list_tin_ndat = (TextView) part(R.id.home_nhadat, R.id.textView1_title_select);
		_nguon_nd = (TextView) part(R.id.home_nhadat, R.id.textView2_source_select);
		_imgv_nd = (ImageView) part(R.id.home_nhadat, R.id.imageView1_select);
		pager_nd = (ViewPager) part(R.id.home_nhadat, R.id.pager_home);

		// stateNetWork is static, so whatever value the last SplashScreen (or a test, as
		// AppTest.home does) left in it decides the source.
		if (SplashScreen.stateNetWork) {
			new Fill_data_main().fill_data(this);
		} else {
			new Fill_all_value().fillDate2(this);
		}
	}

	/** The view with the given id inside one section. */
	private View part(int section, int id) {
		// If the layout lacks the section, findViewById(section) returns null and the nested call
		// throws NullPointerException.
		return findViewById(section).findViewById(id);
	}
}
