/*
 * Adapter that builds one row per name. It inflates the listads layout, sets the name and a
 * description that falls back to a fixed text when empty, and loads the thumbnail with Picasso.
 * Description and thumbnail come from ActivityForList's static arrays at the same index, so those
 * arrays must be filled for every position first.
 */
package com.SelraTo;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class ListAds extends ArrayAdapter<String>{
	private Context context;    
	private String[] listName;
	public static int position=0;

	public ListAds(Context context ,int textViewResourceId,String[] objects) {
		super( context, textViewResourceId,objects);
		this.listName=objects;
		this.context=context;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Holds the index of the last row drawn.
		ListAds.position=position;
		// A new row is inflated every time; convertView is never reused.
		View rowView=inflater.inflate(R.layout.listads,parent, false);
		ImageView iv =(ImageView)rowView.findViewById(R.id.imageView1);
		TextView tv =(TextView)rowView.findViewById(R.id.textView1);
		tv.setText(listName[position]);
		tv.setTextColor(Color.BLACK);
		TextView tv2 =(TextView)rowView.findViewById(R.id.textView2);
		// arraydes is indexed by the adapter position, which relies on listName and arraydes
		// having the same length and order.
		String des = ActivityForList.arraydes[position].toString();
		Log.i("gia tri des", des);
		tv2.setText("Play.google.com");
		if(des!=null&&!des.equals("")){
			tv2.setText(des);
		}
		
		if(position%2==0){
			rowView.setBackgroundColor(Color.WHITE);
			
		}else{
			rowView.setBackgroundColor(Color.WHITE);
		}
		
		// Picasso loads asynchronously, and the image appears in iv once it arrives.
		String urlImage=ActivityForList.arrayThumb[position];
		Picasso.with(context)
		.load(urlImage)
		.into(iv);
		
		return rowView;
	}


}
