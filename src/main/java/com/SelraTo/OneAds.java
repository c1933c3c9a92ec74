/*
 * Adapter that draws the single featured-app row. It shows listName[0] and the image from
 * ActivityForOneAds.arrayLinkImage[0], and wires three buttons: the first opens
 * ActivityForOneAds.arrayUrl[0] with ACTION_VIEW, the second starts ActivityForList, and the third
 * calls onBackPressed on the hosting activity. Every position renders index 0, so the adapter is
 * meant for a one-element array.
 */
package com.SelraTo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class OneAds extends ArrayAdapter<String>{
	private Context context;    
	private String[] listName;
	public static int position=0;
	/**
	 * context must be an Activity, because button3 casts it; the stored context also launches the
	 * intents.
	 */
	public OneAds(Context context ,int textViewResourceId,String[] objects) {
		super( context, textViewResourceId,objects);
		this.listName=objects;
		this.context=context;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView=inflater.inflate(R.layout.oneads,parent, false);
		ImageView iv =(ImageView)rowView.findViewById(R.id.imageView1);
		TextView tv =(TextView)rowView.findViewById(R.id.textView1);
		tv.setText(listName[0]);
		tv.setTextColor(Color.BLACK);
		
		rowView.setBackgroundColor(Color.WHITE);
		String urlImage=ActivityForOneAds.arrayLinkImage[0];
		// If setting up the image load fails, the error is printed and the row is still returned
		// with its buttons.
		try {
			Picasso.with(context)
			.load(urlImage)
			.into(iv);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Button btn1 = (Button) rowView.findViewById(R.id.button1);
	    btn1.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	            // startActivity runs on this new thread rather than in the click handler, and each
	            // tap creates a new thread.
	            final Thread t = new Thread(new Runnable() {
					
					@Override
					public void run() {
						Intent intent = new Intent(Intent.ACTION_VIEW);
		    			intent.setData(Uri.parse(ActivityForOneAds.arrayUrl[0]));
		    			context.startActivity(intent);
					}
				});  

	            t.start();
	        }
	    });
	    
	    Button btn2 = (Button) rowView.findViewById(R.id.button2);
	    btn2.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	            final Thread t = new Thread(new Runnable() {
					
					@Override
					public void run() {
						// Starts the list screen, which reads DomServer.obListMulti as filled by
						// the last fetch.
						Intent intent = new Intent(context,ActivityForList.class);
		    			context.startActivity(intent);
					}
				});  

	            t.start();
	        }
	    });
	    Button btn3 = (Button) rowView.findViewById(R.id.button3);
	    btn3.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	((Activity) context).onBackPressed();
	        }
	    });
		return rowView;
	}
}
