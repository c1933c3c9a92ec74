/*
 * Adapts a list of DataObject entries into rows showing an image, a name and a description. The
 * list is handed to both ArrayAdapter and the listAds field, and getView reads items through the
 * field. Each call inflates a fresh row and leaves convertView unused. Picasso fills the image
 * from the entry's image URL.
 */
package vn.ixnora.lib.ads.exchange;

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

import java.util.ArrayList;

import vn.ixnora.lib.ads.R;

public class ListAdsAdapter extends ArrayAdapter<DataObject> {

	private Context context;
	private ArrayList<DataObject> listAds;

	// Public Constructor
	public ListAdsAdapter( Context context, int textViewResourceId, ArrayList<DataObject> list ) {
		// textViewResourceId is passed on to ArrayAdapter unchanged. The rows built below do not
		// depend on it.
		super( context, textViewResourceId, list );
		this.context = context;
		listAds = list;
	}


	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		ImageView iv;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.listads, parent, false);
		iv = (ImageView) rowView.findViewById(R.id.imageView1);

		TextView	tv = (TextView) rowView.findViewById(R.id.textView1);
		tv.setText(listAds.get(position).getName());
		tv.setTextColor(Color.BLACK);
		tv = (TextView) rowView.findViewById(R.id.textView2);
		String des=listAds.get(position).getDescriptions();
		Log.i("gia tri des", String.valueOf(des));
		// This placeholder text stays unless the description is non-null and non-empty.
		tv.setText("Play.google.com");
		if(des!=null && !des.equals("")){
			tv.setText(des);
		}
		String urlImage=listAds.get(position).getImage();
		// Picasso loads the image asynchronously, so the row is returned before the image appears.
		Picasso.with(context).load(urlImage).into(iv);
		return rowView;
	}
}
