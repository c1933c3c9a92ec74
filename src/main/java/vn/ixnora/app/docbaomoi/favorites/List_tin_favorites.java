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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import vn.ixnora.app.docbaomoi.asset.LocalVariableHome;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.home.Menuleft;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.lormerel.app.docbao.R;

/**
 * Favorites screen: tapping a row opens its details and also arms that row's delete button.
 */
public class List_tin_favorites extends Activity {
	private SlidingMenu slidingMenu;
 
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        requestWindowFeature(Window.FEATURE_ACTION_BAR);
	        super.onCreate(savedInstanceState);
	       
	        
	        setContentView(R.layout.list_tin_favorites);
	        
	        
	        

	        // Tuỳ chỉnh thêm ActionBar custom
	        if(MenuSetting.getDataStatic("txt_chontheme")==2){
	        	// setTheme is called after setContentView, so it applies only to views created
	        	// from here on.
	        	setTheme(R.style.themeToi);
	        }
	        LayoutInflater inflater = LayoutInflater.from(this);
	            View myActionbar = inflater.inflate(R.layout.actionbar_favorites, null);
	            ImageView imageView_chondanhmuc = (ImageView)myActionbar.findViewById(R.id.imageView1_chondanhmuc);
	            imageView_chondanhmuc.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View v) {
	                    slidingMenu.toggle(true);
	                }
	            });
	            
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
	          // The adapter reads LocalVariableHome.list_favorites, so Activity_trunggian must
	          // have loaded it first.
	          final Adapter_for_favorites adapter_for_ketop=new Adapter_for_favorites (List_tin_favorites.this);
	          listView.setAdapter(adapter_for_ketop);
	          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        public void onItemClick(AdapterView<?> parent, View view,final  int position,
		            long id) { 
		        	
		        	LinearLayout layout = (LinearLayout) view.findViewById(R.id.image);
		        	LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.text);
		        	
		        	// The delete listener is attached only after a row has been tapped once, so
		        	// the first tap on delete also counts as a row tap and opens the details.
		        	LinearLayout _layout_delete = (LinearLayout) view.findViewById(R.id.delete);
		        	_layout_delete.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							DocbaoModel currentItem = LocalVariableHome.list_favorites.get(position);
				        	DocbaoDB db = new DocbaoDB(List_tin_favorites.this);
				     		// Deletes by tinid with type "0", the favorites list.
				     		db.deleteTin(currentItem, "0");
				     		db.close();
				     		
				     		// Goes back through Activity_trunggian so the list is reloaded, or the
				     		// user is sent home when it is now empty.
				     		Intent ke =new Intent(List_tin_favorites.this, Activity_trunggian.class);
				     		startActivity(ke);
				     		finish();
				     		
						}
					});
		        	
		        	Intent ke =new Intent(List_tin_favorites.this, Chitiettin.class);
		        	ke.putExtra("tinid", LocalVariableHome.list_favorites.get(position).getId());
		        	ke.putExtra("poslist", position);
		        	// 12 is passed as the category for every favorites item.
		        	ke.putExtra("catid", 12);
		 			startActivity(ke);
		 			
		         
		        }
		    });
	         
	        
		 
	 }
	

}
