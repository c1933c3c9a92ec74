/*
 * Pages a list of news items for a ViewPager: always two pages with two items each. Page 0 shows
 * list entries 1 and 2, and page 1 shows entries 3 and 4, so entry 0 is never shown and the list
 * needs at least five entries. Each slot shows the title, the source and a thumbnail loaded by
 * Picasso. Tapping a slot starts Chitiettin with the item's id, its list index as poslist and the
 * catid given to the constructor.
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

public class AdapterForHome extends PagerAdapter {
	Context context;
	List<DocbaoModel> curlist;
	/**
	 * Passed unchanged to Chitiettin on every tap.
	 */
	int catid;
	
	 public AdapterForHome(Context context, List<DocbaoModel> list ,int _catid) {
		 
	        this.context = context;
	        this.curlist = list;
	        this.catid=_catid;
	        

	    }

	    @Override
	    public int getCount() {
	        // Fixed at two pages whatever the list size, which matches the four hard-coded entries
	        // read in instantiateItem.
	        return 2;
	    }

	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        // Pages are keyed by their own view, the object instantiateItem returns.
	        return view == object;
	    }

	    public int getItemPosition(Object object) {
	        // POSITION_NONE makes the ViewPager treat every page as changed on
	        // notifyDataSetChanged, so all pages are rebuilt through instantiateItem.
	        return POSITION_NONE;
}
	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	    	
	        
	    }
	    
	    
	    
	    /**
	     * collection is cast to ViewPager when the page is added, so this adapter works only with
	     * a ViewPager container.
	     */
	    @Override
	    public Object instantiateItem(final View collection, final int position) {
	    	LayoutInflater inflater = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	        View view = inflater.inflate(
	                R.layout.content_view_pager_home, null);
	        
	        
	        
	        
	        // Page 0 uses entries 1 and 2; entry 0 is skipped.
	        if(position==0){
	        	
	        	
	        	////////////////////////// PHẦN TIN thứ1
	        	//TEXTVIEW
	            TextView _title1 = (TextView) view.findViewById(R.id.textView1);
		    	// The index is fixed, so a list with fewer than two entries throws
		    	// IndexOutOfBoundsException here.
		    	_title1.setText(curlist.get(1).getTitle());
		    	
		    	//TEXTVIEW1_nguon
		    	 TextView _nguon1 = (TextView) view.findViewById(R.id.textView1_nguon);
		    	_nguon1.setText(curlist.get(1).getSource());
		    	
		    	//ImageView
		    	final ImageView imgv = (ImageView) view.findViewById(R.id.imageView1);
                String url_image =curlist.get(1).getThumb();
	            Picasso.with(context)
			    .load(url_image)
			    .into(imgv);
	            
	              LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.li1);
	            	layout1.setOnClickListener(new View.OnClickListener() {
	    		        public void onClick(View v) {
	    		        	
	    		         
	    		         Intent ke =new Intent(context, Chitiettin.class);
	    		        		 
	    		        		 ke.putExtra("tinid", curlist.get(1).getId());
	    		        		 // poslist is the list index, kept equal to the index read just
	    		        		 // above; change both together.
	    		        		 ke.putExtra("poslist", 1);
	    		        		 ke.putExtra("catid",catid );
	    		        			
	    		        		 context.startActivity(ke);
	    		              
	    		         }
	        	});
	            
	            
	            
	        	////////////////////////// PHẦN TIN thứ2
	        	//TEXTVIEW
	            TextView _title2 = (TextView) view.findViewById(R.id.textView2);
		    	_title2.setText(curlist.get(2).getTitle());
		    	
		    	//TEXTVIEW1_nguon
		    	 TextView _nguon2 = (TextView) view.findViewById(R.id.textView2_nguon);
		    	_nguon2.setText(curlist.get(2).getSource());
		    	
		    	//ImageView
		    	final ImageView imgv2 = (ImageView) view.findViewById(vn.ixnora.lib.ads.R.id.imageView2);
               String url_image2 =curlist.get(2).getThumb();
	            Picasso.with(context)
			    .load(url_image2)
			    .into(imgv2);
	            
	              LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.li2);
	            	layout2.setOnClickListener(new View.OnClickListener() {
	    		        public void onClick(View v) {
	    		        	
	    		        
	    		          Intent ke =new Intent(context, Chitiettin.class);
	    		        		 
	    		        		 ke.putExtra("tinid", curlist.get(2).getId());
	    		        		 ke.putExtra("poslist", 2);
	    		        		 ke.putExtra("catid",catid );
	    		        			
	    		        		 context.startActivity(ke);
	    		         
	    		         }
	        	});
	            
         
	        } // position == 0
	        ///////////////////////////////////////////////////////////////////////////////////////////
	      
	       
	        if(position==1){
	        	
	        	
	        	////////////////////////// PHẦN TIN thứ1
	        	//TEXTVIEW
	            TextView _title1 = (TextView) view.findViewById(R.id.textView1);
		    	// Page 1 uses entries 3 and 4, so once both pages are drawn the list needs indexes
		    	// 0 to 4, that is five entries.
		    	_title1.setText(curlist.get(3).getTitle());
		    	
		    	//TEXTVIEW1_nguon
		    	 TextView _nguon1 = (TextView) view.findViewById(R.id.textView1_nguon);
		    	_nguon1.setText(curlist.get(3).getSource());
		    	
		    	//ImageView
		    	final ImageView imgv = (ImageView) view.findViewById(R.id.imageView1);
               String url_image =curlist.get(3).getThumb();
	            Picasso.with(context)
			    .load(url_image)
			    .into(imgv);
	            
	              LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.li1);
	            	layout1.setOnClickListener(new View.OnClickListener() {
	    		        public void onClick(View v) {
	    		         
	    		         Intent ke =new Intent(context, Chitiettin.class);
	    		        		 
	    		        		 ke.putExtra("tinid", curlist.get(3).getId());
	    		        		 ke.putExtra("poslist", 3);
	    		        		 ke.putExtra("catid",catid );
	    		        			
	    		        		 context.startActivity(ke);
	    		              
	    		         }
	        	});
	            
	            
	            
	        	////////////////////////// PHẦN TIN thứ2
	        	//TEXTVIEW
	            TextView _title2 = (TextView) view.findViewById(R.id.textView2);
		    	_title2.setText(curlist.get(4).getTitle());
		    	
		    	//TEXTVIEW1_nguon
		    	 TextView _nguon2 = (TextView) view.findViewById(R.id.textView2_nguon);
		    	_nguon2.setText(curlist.get(4).getSource());
		    	
		    	//ImageView
		    	final ImageView imgv2 = (ImageView) view.findViewById(vn.ixnora.lib.ads.R.id.imageView2);
              String url_image2 =curlist.get(4).getThumb();
	            Picasso.with(context)
			    .load(url_image2)
			    .into(imgv2);
	            
	              LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.li2);
	            	layout2.setOnClickListener(new View.OnClickListener() {
	    		        public void onClick(View v) {
	    		         
	    		         Intent ke =new Intent(context, Chitiettin.class);
	    		        		 
	    		        		 // For example, tapping the second slot on page 1 sends
	    		        		 // curlist.get(4).getId() as tinid and 4 as poslist.
	    		        		 ke.putExtra("tinid", curlist.get(4).getId());
	    		        		 ke.putExtra("poslist", 4);
	    		        		 ke.putExtra("catid",catid );
	    		        			
	    		        		 context.startActivity(ke);
	    		         
	    		         }
	        	});
	        } // position == 1
	        
	        
	        ///////////////////////////////////////////////////////////////////////////////////////////
	        
	  
	        
	        ((ViewPager) collection).addView(view, position);
	        
	        
	        // The returned view is the key that isViewFromObject matches against the added page.
	        return view;
	     }
	    
	    
	   
}
