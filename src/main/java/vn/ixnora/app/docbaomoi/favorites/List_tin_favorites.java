/*
 * Shows the favorites screen. It applies the dark theme when the stored theme setting is 2. It
 * sets up a red custom action bar whose icon toggles a left sliding menu, and fills a ListView
 * through Adapter_for_favorites. That adapter reads LocalVariableHome.list_favorites, so the list
 * must already be loaded, as Activity_trunggian does before starting this screen. A row tap opens
 * Chitiettin with the item's id, its row position and a fixed category id.
 */
package vn.ixnora.app.docbaomoi.favorites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import vn.ixnora.app.docbaomoi.asset.LocalVariableHome;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.home.Menuleft;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

/**
 * Favorites screen: tapping a row opens its details; each row's delete button is armed by the
 * adapter when the row is drawn.
 */
public class List_tin_favorites extends Activity {
	/**
	 * Assigned later in onCreate, after the action bar click listener that uses it is created.
	 * Clicks arrive only after onCreate returns, so the field is set by then.
	 */
	private SlidingMenu slidingMenu;
 
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        if(MenuSetting.getDataStatic("txt_chontheme")==2){
	        	// setTheme is called before setContentView, so the layout's views take it.
	        	setTheme(R.style.themeToi);
	        }
	        // Window features must be requested before any content is set, so this comes before
	        // super.onCreate and setContentView.
	        requestWindowFeature(Window.FEATURE_ACTION_BAR);
	        super.onCreate(savedInstanceState);
	       
	        
	        setContentView(R.layout.list_tin_favorites);
	        
	        
	        

	        // Tuỳ chỉnh thêm ActionBar custom
	        LayoutInflater inflater = LayoutInflater.from(this);
	            View myActionbar = inflater.inflate(R.layout.actionbar_favorites, null);
	            ImageView imageView_chondanhmuc = (ImageView)myActionbar.findViewById(R.id.imageView1_chondanhmuc);
	            imageView_chondanhmuc.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View v) {
	                    slidingMenu.toggle(true);
	                }
	            });
	            
	        // The title is hidden and custom display is enabled below, so the inflated
	        // actionbar_favorites layout replaces the default bar content.
	        getActionBar().setDisplayShowTitleEnabled(false);
	        getActionBar().setBackgroundDrawable(new ColorDrawable(
					Color.parseColor("#c6000e")));


			getActionBar().setIcon(R.drawable.tranparent);
			getActionBar().setHomeButtonEnabled(false);
	        getActionBar().setCustomView(myActionbar);
	        getActionBar().setDisplayShowCustomEnabled(true);
	        
	        //Menuleft
	        slidingMenu = new Menuleft(this, null).show();
	        
	          ListView listView = (ListView) findViewById(R.id.listView1);
	          final Adapter_for_favorites adapter=new Adapter_for_favorites (List_tin_favorites.this);
	          listView.setAdapter(adapter);
	          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        public void onItemClick(AdapterView<?> parent, View view,final  int position,
		            long id) { 
		        	
		        	Intent ke =new Intent(List_tin_favorites.this, Chitiettin.class);
		        	// Looks the item up by clicked position in the same static list the adapter
		        	// shows, so both must stay in step.
		        	ke.putExtra("tinid", LocalVariableHome.list_favorites.get(position).getId());
		        	ke.putExtra("poslist", position);
		        	// Every favorite gets catid 12, whatever the item's own catid is.
		        	ke.putExtra("catid", 12);
		 			startActivity(ke);
		 			
		         
		        }
		    });
	         
	        
		 
	 }
	

}
