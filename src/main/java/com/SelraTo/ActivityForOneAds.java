/*
 * Shows one featured app from DomServer.obListOne. onCreate fills the static arrays from that list
 * and hands OneAds a one-element array holding the first name, so the list has a single row;
 * clicking it opens the first URL. A null or empty list, or any exception, shows DomServer's error
 * dialog.
 */
package com.SelraTo;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import vn.ixnora.lib.ads.exchange.DataObject;

public class ActivityForOneAds extends ListActivity{
	/**
	 * Static so OneAds can read arrayLinkImage[0] and arrayUrl[0]; the arrays are sized to the
	 * whole list, though only index 0 is shown.
	 */
	public static String [] arrayName,arrayUrl,oneName,arrayLinkImage,arraydes;
	List<DataObject> list = new ArrayList<DataObject>();
	DomServer server;
	public static String emptyText="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		list=DomServer.obListOne;

		try {
			if(list!=null&&list.size()>0){
				Log.i("gia tri list", list.get(0).getName());
				arrayName=new String[list.size()];
				arrayUrl=new String[list.size()];
				arrayLinkImage=new String[list.size()];
				arraydes = new String[list.size()];
				oneName=new String[1];
				setAllArrayString();
				oneName[0]=arrayName[0];
				OneAds adapter = new OneAds(this, R.id.imageView1, oneName);            
				setListAdapter(adapter);  
			}else{
				Log.i("list", "null");
				DomServer.showDialog(this);
			}
		} catch (Exception e) {
			DomServer.showDialog(this);
		}

	}

	public void click(View v){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Always index 0, whatever row was clicked, matching the single row the adapter draws.
		intent.setData(Uri.parse(arrayUrl[0]));
		startActivity(intent);
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		click(v);
	}

	void setAllArrayString(){
		for(int i=0;i<list.size();i++){
			arrayName[i]=list.get(i).getName();
			arrayLinkImage[i]=list.get(i).getImage();	
			arrayUrl[i]=list.get(i).getUrl();
			arraydes[i]=list.get(i).getDescriptions();
		}
	};
}
