/*
 * Shows the ad entries that DomServer's static lists hold as a tappable list, and opens the link
 * of the tapped row. The TYPE extra picks which list and which row adapter are used.
 */
package vn.ixnora.lib.ads.exchange;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import vn.ixnora.lib.ads.R;

public class DomAdsExchangeActivity extends ListActivity {
	List<DataObject> list= null;
	int typeAdsType= 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A TYPE of 1 selects the multi-entry list with ListAdsAdapter. Any other value, including
		// 0 when the extra is missing, selects the single-entry list with OneAdsAdapter.
		typeAdsType= getIntent().getIntExtra("TYPE", 0);
		if(typeAdsType==1){
			try {
				list =DomServer.obListMulti;
				if(list!=null && list.size()>0){		
					// The cast expects an ArrayList, which is what getDataToList builds.
					ListAdsAdapter adapter = new ListAdsAdapter( this,R.id.imageView1, (ArrayList<DataObject>) list );
					  setListAdapter(adapter);				
				}
				else{
					// A null or empty list gets the no-connection dialog, whose Ok button leaves
					// this screen.
					DomServer.showDialog(this);
				}
			} catch (Exception e) {
				DomServer.showDialog(this);
			}
			
		}
		else{
			list=DomServer.obListOne;
			try {
				if(list!=null && list.size()>0){	
					Log.i("gia tri list", list.get(0).getName());
					OneAdsAdapter adapter = new OneAdsAdapter( this,R.id.imageView1, (ArrayList<DataObject>) list );
					  setListAdapter(adapter);				
				}
			
				else{
					Log.i("list ads", "null");
					DomServer.showDialog(this);
				}
			} catch (Exception e) {
				DomServer.showDialog(this);
			}
			
		}
		
		 
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The position indexes the same list that was handed to the adapter.
		intent.setData(Uri.parse(list.get(position).getUrl()));
		startActivity(intent);
	}
}
