/*
 * Runs the right-hand settings drawer. show() inflates the menu layout, makes this object the
 * click handler for every row, keeps the value labels, fills them from stored ints and attaches a
 * SlidingMenu to the activity. A tap either cycles one stored int and redraws all labels, or
 * navigates: the saved-items row loads favourites from DocbaoDB into LocalVariableHome first, and
 * the theme row starts Activity_trunggian after saving. The Context is static and shared with the
 * static preference helpers, so the most recently built instance decides which context they all
 * use. onClick and SetTextHienthi depend on show() having run, because the label fields are set
 * only there.
 */
package vn.ixnora.app.docbaomoi.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import vn.ixnora.app.docbaomoi.asset.LocalVariableHome;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.favorites.Activity_trunggian;
import vn.ixnora.app.docbaomoi.favorites.List_tin_favorites;
import vn.ixnora.lib.ads.exchange.DomAdsExchangeTask;
import vn.lormerel.app.docbao.R;

/**
 * Right-side sliding settings menu. Each row switches an int in the "docbaomoi_lormerel"
 * preferences file between fixed values (1/2, or 1/2/3 for the item count) and then redraws the
 * labels.
 */
public class MenuSetting implements View.OnClickListener{

	/**
	 * Header label that the open and closed listeners in show() overwrite; only the two-argument
	 * constructor sets it.
	 */
	TextView text;
	/**
	 * Static and overwritten by each constructor; savingData and getDataStatic use it, so a
	 * constructor must run before they are called.
	 */
	static Context context;
	/**
	 * True from onOpen until onClosed; public and static so other code can check whether the
	 * drawer is showing.
	 */
	public static boolean isshow=false;
	/**
	 * Value labels found in show(); they are null before it runs.
	 */
	TextView txt_chatluonganh , txt_nhanpush, txt_chontheme, txt_soluongtin
	, txt_doctinoffline, txt_soluongtinoffline;
	public MenuSetting(Context context,TextView text){
		MenuSetting.context=context;
		this.text=text;
		 
	}
	public MenuSetting(Context context){
		MenuSetting.context=context;
		
		 
	}
	
	/**
	 * Builds a fresh drawer each time it is called. The rows are given listeners first, then the
	 * labels are found and filled, and last the menu is attached, so the drawer shows current
	 * values the first time it opens.
	 */
	public SlidingMenu show(){

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view= inflater.inflate(R.layout.menu_setting, null);
		LinearLayout layout_tindaluu = (LinearLayout) view.findViewById(R.id.li_tindaluu);
		LinearLayout layout_nhanpush = (LinearLayout) view.findViewById(R.id.li_nhanpush);
		LinearLayout layout_chatluoganh = (LinearLayout) view.findViewById(R.id.li_chatluonganh);
		LinearLayout layout_soluongtin = (LinearLayout) view.findViewById(R.id.li_soluongtin);
		LinearLayout layout_doctinoffline = (LinearLayout) view.findViewById(R.id.li_doctinoffline);
		LinearLayout layout_so_tin_offline = (LinearLayout) view.findViewById(R.id.li_soluongtinoffline);
		LinearLayout layout_theme = (LinearLayout) view.findViewById(R.id.li_theme);
		LinearLayout layout_more_app = (LinearLayout) view.findViewById(R.id.li_moreapp);
		LinearLayout layout_phieban = (LinearLayout) view.findViewById(R.id.li_phieban);
		layout_tindaluu.setOnClickListener(MenuSetting.this);;
		layout_nhanpush.setOnClickListener(MenuSetting.this);
		layout_chatluoganh.setOnClickListener(MenuSetting.this);
		layout_soluongtin.setOnClickListener(MenuSetting.this);
		layout_doctinoffline.setOnClickListener(MenuSetting.this);
		layout_theme.setOnClickListener(MenuSetting.this);
		layout_so_tin_offline.setOnClickListener(MenuSetting.this);
		layout_more_app.setOnClickListener(MenuSetting.this);
		layout_phieban.setOnClickListener(MenuSetting.this);
		
		

		 txt_chatluonganh = (TextView) view.findViewById(R.id.textView1_chatluonganh);
		 txt_nhanpush = (TextView) view.findViewById(R.id.textView1_nhanpush);
		 txt_soluongtin = (TextView) view.findViewById(R.id.textView1_soluongtin);
		  txt_doctinoffline = (TextView) view.findViewById(R.id.textView1_doctinoffline);
		   txt_soluongtinoffline = (TextView) view.findViewById(R.id.textView1_soluongtinoffline);
		  txt_chontheme = (TextView) view.findViewById(R.id.textView1_chontheme);
		
		 // Needs all six labels assigned above; calling it earlier would dereference null fields.
		 SetTextHienthi();
		
	
		SlidingMenu menu = new SlidingMenu(context);
        menu.setMode(SlidingMenu.RIGHT);
        // TOUCHMODE_NONE turns off swipe-to-open over the content, so the drawer opens only
        // through code that toggles it.
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
        menu.setShadowDrawable(R.drawable.slidingmenu_shadow);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.35f);
        // The cast requires the stored context to be an Activity; otherwise a ClassCastException
        // is thrown here.
        menu.attachToActivity((Activity)context, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(view);


		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				// Sets a fixed settings title in the header while the drawer is open.
				text.setText("Ca\u0300i \u0111\u0103\u0323t va\u0300 l\u01b0u tr\u01b0\u0303");
				isshow=true;



			}
		});

		menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {


			@Override
			public void onClosed() {
				isshow=false;

				// Puts the app name back in the header when the drawer closes.
				text.setText(R.string.app_name);




			}
		});
        return menu;
	}
	
	/**
	 * Maps each stored int to its label. Every key reads as 1 when missing, so first-run labels
	 * show the first option. For the item count, 1, 2 and any other value pick the first, second
	 * and third label; each other key has only two labels, 1 versus anything else.
	 */
	private void SetTextHienthi(){
		// set chat luong anh
		int getCurValue  = MenuSetting.getDataStatic ("txt_chatluonganh");
		 if(getCurValue==1) 
			 txt_chatluonganh.setText("t\u00f4\u0301t");
		 else
			 txt_chatluonganh.setText("t.bi\u0300nh");
		
	
		 // set nhan push
		 getCurValue  = MenuSetting.getDataStatic ("txt_nhanpush");
		 if(getCurValue==1) 
			 txt_nhanpush.setText("c\u00f3");
		 else
			 txt_nhanpush.setText("kh\u00f4ng");
		
		// set so luong tin
		 getCurValue  = MenuSetting.getDataStatic ("txt_soluongtin");
		 if(getCurValue==1) 
			 txt_soluongtin.setText("25tin");
		 else  if(getCurValue==2) 
		 txt_soluongtin.setText("50tin");
		 else
			 txt_soluongtin.setText("75tin");
		 //  set tu dong tai tin
		 getCurValue  = MenuSetting.getDataStatic ("txt_doctinoffline");
		 if(getCurValue==1) 
			 txt_doctinoffline.setText("b\u00e2\u0323t ");
		 else
			 txt_doctinoffline.setText("t\u0103\u0301t");
		 // set so luong tin tai tu dong
		 getCurValue  = MenuSetting.getDataStatic ("txt_soluongtinoffline");
		 if(getCurValue==1) 
			 txt_soluongtinoffline.setText("5tin");
		 else
			 txt_soluongtinoffline.setText("10tin");
		 // set theme
		 getCurValue  = MenuSetting.getDataStatic ("txt_chontheme");
		 if(getCurValue==1) 
			 txt_chontheme.setText("sa\u0301ng");
		 else
			 txt_chontheme.setText("t\u00f4\u0301i");
	}


	@Override
	public void onClick(View v) {
		// Placeholder value; every case that uses it overwrites it from preferences first.
		int getdata=1;
		switch (v.getId()) {
		case R.id.li_tindaluu:

			
			DocbaoDB db = new DocbaoDB(context);
		
			// Reads type "0" rows into the static LocalVariableHome.list_favorites and closes the
			// database before deciding. An empty result shows a toast and opens nothing.
			LocalVariableHome.list_favorites = db.getTinForType("0");
			db.close();
			if(LocalVariableHome.list_favorites.size()>0){
				Intent intent = new Intent(context,
						List_tin_favorites.class);
				context.startActivity(intent);
				
			}
			else
				Toast.makeText(context, "ba\u0323n ch\u01b0a co\u0301 tin na\u0300o trong danh sa\u0301ch tin y\u00eau thi\u0301ch.", Toast.LENGTH_LONG).show();
				
			
			break;
			
			
			
		// Toggles between 1 and 2; any other stored value becomes 1. The labels are redrawn so the
		// change shows right away.
		case R.id.li_chatluonganh:
			getdata=getData("txt_chatluonganh");
		
			 if(getdata==1) 
					savingData("txt_chatluonganh", 2);
				else 
					savingData("txt_chatluonganh", 1);
				SetTextHienthi();
			break;
		case R.id.li_nhanpush:
			 getdata=getData("txt_nhanpush");
			 if(getdata==1){
				 savingData("txt_nhanpush", 2);
				
			 }
			 else{
				 savingData("txt_nhanpush", 1);
			
			 }
		
			 SetTextHienthi();
			 break;
		// Cycles three values: 1 becomes 2, 2 becomes 3, and 3 or anything unexpected becomes 1.
		// For example, a stored 2 saves 3, and the label moves to its third text.
		case R.id.li_soluongtin:
			 getdata=getData("txt_soluongtin");
			 if(getdata==1){
				savingData("txt_soluongtin", 2);
				 
			 }
			 else if(getdata==2){
				 savingData("txt_soluongtin", 3);
					
			 }
			 else{
				 savingData("txt_soluongtin", 1);
			
			 }
			 SetTextHienthi();
			 break;
		case R.id.li_doctinoffline:
			 getdata=getData("txt_doctinoffline");
			 if(getdata==1){
				savingData("txt_doctinoffline", 2);
				
			 }
			 else{
				 savingData("txt_doctinoffline", 1);
			
			 }
			 SetTextHienthi();
			 break;
		case R.id.li_soluongtinoffline:
			 getdata=getData("txt_soluongtinoffline");
			 if(getdata==1){
				 savingData("txt_soluongtinoffline", 2);
				
			 }
			 else{
				 savingData("txt_soluongtinoffline", 1);
			
			 }
			 SetTextHienthi();
			 break;
		// Saves the new theme value before the toast and before Activity_trunggian starts, so the
		// next screen reads the updated setting.
		case R.id.li_theme:
			 getdata=getData("txt_chontheme");
			 if(getdata==1){
				 savingData("txt_chontheme", 2);
				
			 }
			 else{
				 savingData("txt_chontheme", 1);
			
			 }
			 Toast.makeText(context, "thay \u0111\u00f4\u0309i giao di\u00ea\u0323n tha\u0300nh c\u00f4ng, vui lo\u0300ng \u0111\u01a1\u0323i.", Toast.LENGTH_LONG).show();
			 SetTextHienthi();
			    Intent intent = new Intent(context,
			    		Activity_trunggian.class);
				context.startActivity(intent);
			
			 
			 break;
		case R.id.li_phieban:
			 // Posts to the current thread's looper, so the browser intent starts after this click
			 // has finished.
			 Handler handler = new Handler();
			 handler.post(new Runnable(){
			 
			 
			  @Override
			  public void run() {
			   // ACTION_VIEW with the fixed web URL lets the system choose which app opens it.
			   Intent i = new Intent(Intent.ACTION_VIEW);
			  i.setData(
			    Uri.parse(
			      "https://play.google.com/store/apps/details?id=vn.lormerel.app.docbao"));
			  context.startActivity(i); 
			 }
			 });
			 break;
			 
		case R.id.li_moreapp:
			// Starts DomAdsExchangeTask with the context and the value 1, then runs it with one
			// empty-string argument.
			new DomAdsExchangeTask(context, 1).execute("");
			break;
		}
	
		
	}
	/**
	 * Writes into the private "docbaomoi_lormerel" file with commit(), which writes to storage
	 * before returning; the boolean result is not checked.
	 */
	public static void savingData(String name,int value) {
		SharedPreferences pre = context.getSharedPreferences(
		  "docbaomoi_lormerel", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = pre.edit();
		e.putInt(name, value);
		e.commit();
	}
	/**
	 * Returns the stored int, or 1 when the key is missing or the read throws (for example a
	 * ClassCastException when the key holds a different type). It does the same as getDataStatic
	 * but through an instance.
	 */
	public   int getData(String name) {
		int i=1;
		try {
		  SharedPreferences pre = context.getSharedPreferences(
		  "docbaomoi_lormerel", Context.MODE_PRIVATE);
		 i=pre.getInt(name, 1);
		} catch (Exception e) {
			
			
		}

		return i;
	}
	/**
	 * Same default-1 rule as getData, reachable without an instance; SetTextHienthi uses this one,
	 * and it still relies on the static context being set.
	 */
	public static int getDataStatic(String name) {
		int i=1;
		try {
		  SharedPreferences pre = context.getSharedPreferences(
		  "docbaomoi_lormerel", Context.MODE_PRIVATE);
		 i=pre.getInt(name, 1);
		} catch (Exception e) {
			
			
		}

		return i;
	}

}
