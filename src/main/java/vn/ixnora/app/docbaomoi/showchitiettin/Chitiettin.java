/*
 * Hosts a swipeable pager of article detail fragments for one category, with a custom action bar,
 * a sliding menu and a banner ad. onCreate picks the dark or light theme from MenuSetting before
 * inflating anything. It reads the extras tinid, poslist and catid, and builds the pager over
 * Asset.getCurlist(catId) starting at poslist. The field pos follows the selected page and is
 * shared with the favorites button, SaveTinToDb and checkTinExist. Together these decide which
 * list item is added to or removed from DocbaoDB under the tag "0".
 */
package vn.ixnora.app.docbaomoi.showchitiettin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.List;

import vn.ixnora.app.docbaomoi.MainActivity;
import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.home.Menuleft;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.ixnora.lib.ads.DomAdsNetwork;
import vn.lormerel.app.docbao.R;

public class Chitiettin extends FragmentActivity {

	ViewPager pager ;
	RelativeLayout relativeLayout ;
	View myActionbar ;
	String tinid ;
	/**
	 * Index of the page on screen: set from the poslist extra, then updated by onPageSelected.
	 */
	int pos ;
	List<DocbaoModel> curlist ;
	ImageButton imageView_favorites ;
	DomAdsNetwork domAdsNetwork ;
	public static AdView adView;
	private SlidingMenu slidingMenu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTheme comes before setContentView, so the views inflated from the layout take it.
		boolean dark = MenuSetting.getDataStatic("txt_chontheme")==2 ;
		if(dark){
			setTheme(R.style.themeToi) ;
		}
		// Window features must be requested before any content is set, so this stays ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_ACTION_BAR) ;
		super.onCreate(savedInstanceState);
		 
		setContentView(R.layout.chitiettin);
		
		relativeLayout = (RelativeLayout)findViewById(R.id.re_chitiet);
		if(dark){
			relativeLayout.setBackgroundColor(Color.parseColor("#3b3631"));
		}
		else {
			relativeLayout.setBackgroundColor(Color.parseColor("#f6f2ee"));
		}
		// Inflated with no parent because it becomes the action bar's custom view further down.
		myActionbar = LayoutInflater.from(Chitiettin.this).inflate(R.layout.actionbar_chitiettin, null) ;
		ImageView imageView_chondanhmuc = (ImageView)myActionbar.findViewById(R.id.imageView1_chondanhmuc);
		imageView_chondanhmuc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// slidingMenu is assigned later in onCreate, but this listener only runs on a
				// click after onCreate has returned.
				slidingMenu.toggle(true);
			}
		});
 		ImageButton imageView_home = (ImageButton) myActionbar.findViewById(R.id.imageButton_home);
 		imageView_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent =  new Intent(Chitiettin.this, MainActivity.class);
	             startActivity(intent) ;
	             finish();
	             // Runs after finish(), so the activity is already finishing when the back press
	             // is processed.
	             Chitiettin.this.onBackPressed() ;
			}
		});
 		ImageButton imageView_share= (ImageButton) myActionbar.findViewById(R.id.imageButton_share);
 		imageView_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Posting to a new Handler on the main looper defers building the chooser until
				// the current click dispatch has finished.
				new Handler().post(new Runnable() {
					
					@Override
					public void run() {
						Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						// The store link goes in EXTRA_SUBJECT and, for targets that read only the
						// body, in EXTRA_TEXT.
						sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"https://play.google.com/store/apps/details?id=vn.lormerel.app.docbao");
						sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=vn.lormerel.app.docbao");
						startActivity(Intent.createChooser(sharingIntent,"Share Text"));
					}
				});
				
			}
		});
 		imageView_favorites  = (ImageButton) myActionbar.findViewById(R.id.imageButton_favorites);
 		imageView_favorites.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SaveTinToDb(pos);
			}
		});
		getActionBar().setDisplayShowTitleEnabled(false) ;
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#c6000e"))); 
		getActionBar().setIcon(R.drawable.tranparent);
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setCustomView(myActionbar);
		getActionBar().setDisplayShowCustomEnabled(true) ;
		// show() returns the SlidingMenu that the category button toggles.
		slidingMenu = new Menuleft(Chitiettin.this, null).show();
		
		// getExtras() must not be null; tinid may be of any type since toString() is taken. getInt
		// returns 0 when poslist or catid is missing.
		tinid = getIntent().getExtras().get("tinid").toString() ;
		pos = getIntent().getExtras().getInt("poslist") ;
		int catId = getIntent().getExtras().getInt("catid") ;
		// Any failure while setting up the ad is only printed, so the article pager still gets
		// built.
		try{	  
			domAdsNetwork = new DomAdsNetwork(getApplicationContext());
			// This local shadows the field of the same name and refers to the ad container, not
			// the background layout.
			RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.frame_container_con);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(        
			    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			domAdsNetwork.init(getApplicationContext() ,1, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX","");
			domAdsNetwork.showAdmobBanner(AdSize.SMART_BANNER, relativeLayout, params);
		}catch (Exception e) {e.printStackTrace();}
		// The same list each ChitietWebViewFragment fetches by catid, so adapter positions and
		// fragment indexes refer to the same items.
		curlist = Asset.getCurlist(catId) ;
		pager = (ViewPager) findViewById(R.id.ViewPager_chitiettin);
		pager.setAdapter(new  myAdapterForChitiet(getSupportFragmentManager(), Chitiettin.this, curlist, catId,tinid,pos ));
		// Set before the listener is attached, so this initial jump does not fire onPageSelected;
		// pos already holds the same value from the extra.
		pager.setCurrentItem(pos) ;
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				 pos = position ;
				Log.d("position", position+"");
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}
	// adds the article to favorites, or offers to remove it if already saved
	private void SaveTinToDb(final int position) {
		DocbaoDB db =  new DocbaoDB(Chitiettin.this);
		DocbaoModel model = curlist.get(position);
		if(!checkTinExist()){
			db.addTin(model,"0");
			db.close() ;
			AlertDialog.Builder dialog = new AlertDialog.Builder(Chitiettin.this)
			.setTitle("")
			.setMessage("Th\u00eam ba\u0300i vi\u00ea\u0301t va\u0300o Favorites tha\u0300nh c\u00f4ng!")
			.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss() ;
				}
			}) ;
			dialog.show() ;
		}
		else {
			db.close() ;
			AlertDialog.Builder dialog = new AlertDialog.Builder(Chitiettin.this)
			.setTitle("")
			.setMessage("Ba\u0300i vi\u00ea\u0301t na\u0300y \u0111a\u0303 t\u00f4\u0300n ta\u0323i trong Favorites , ba\u0323n mu\u00f4\u0301n xo\u0301a no\u0301 ?")
			.setPositiveButton("Co\u0301", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Uses the captured position, so the item removed is the one on screen when
					// the favorites button was pressed.
					DocbaoModel model = curlist.get(position);
					DocbaoDB db =  new DocbaoDB(Chitiettin.this);
					db.deleteTin(model,"0");
					db.close() ;
				}
			}).setNegativeButton("Kh\u00f4ng", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss() ;
				}
			}) ;
			dialog.show() ;
		}
		
	}
	/**
	 * Looks up the current page's article id under the same "0" tag that addTin and deleteTin use;
	 * any count above zero counts as saved.
	 */
	boolean checkTinExist(){
		DocbaoDB db =  new DocbaoDB(Chitiettin.this);
		String getTinid = curlist.get(pos).getId();
		int count =db.checkTinExist(getTinid,"0") ;
		db.close() ;
		return count>0 ;
	}
	 
}
