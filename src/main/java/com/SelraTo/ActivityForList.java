/*
 * Shows the multi-app list held in DomServer.obListMulti. onCreate copies each item's fields into
 * the static arrays, which ListAds reads by row index, and a row click opens that row's URL with
 * an ACTION_VIEW intent. When the list is null or empty, or the copy throws, it shows DomServer's
 * error dialog instead.
 */
package com.SelraTo;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import vn.ixnora.lib.ads.exchange.DataObject;

public class ActivityForList extends ListActivity{
	/**
	 * Static so ListAds can read arraydes and arrayThumb by row index; each onCreate with data
	 * replaces them with arrays sized to the list.
	 */
	public static String [] arrayName,arrayUrl,arrayLinkImage,arraydes,arrayThumb;
	List<DataObject> list = new ArrayList<DataObject>();
	public static String emptyText="";
	Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			list=DomServer.obListMulti;
			if(list!=null&&list.size()>0){
				arrayName=new String[list.size()];
				arrayUrl=new String[list.size()];
				arrayLinkImage=new String[list.size()];
				arraydes = new String[list.size()];
				arrayThumb = new String[list.size()];
				// Must run before the adapter is set, because ListAds reads these arrays as soon
				// as rows are drawn.
				setAllArrayString();
				ListAds adapter = new ListAds(this, R.id.imageView1, arrayName);
				setListAdapter(adapter);    
				handler=new Handler();
			}else{
				DomServer.showDialog(this);
			}
		} catch (Exception e) {
			DomServer.showDialog(this);
		}

	}

	public void click(View v){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the URL of the row that holds the clicked view.
		intent.setData(Uri.parse(arrayUrl[getListView().getPositionForView(v)]));
		startActivity(intent);
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		click(v);
	}

	void setAllArrayString() {
		try {
			// Index i of each item goes into index i of every array, so all arrays line up by row.
			for (int i = 0; i < list.size(); i++) {
				arrayName[i] = list.get(i).getName();
				arrayThumb[i] = list.get(i).getThumbnail();
				arrayLinkImage[i] = list.get(i).getImage();
				arrayUrl[i] = list.get(i).getUrl();
				arraydes[i] = list.get(i).getDescriptions();
			}
		} catch (Exception e) {
			Log.i("setAllArrayString", "error");
			DomServer.showDialog(this);
		}
	};
}
