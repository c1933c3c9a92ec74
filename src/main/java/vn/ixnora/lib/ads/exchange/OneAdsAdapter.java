/*
 * Adapter that renders each DataObject of its list as a white row: the app's name in black, its
 * image loaded by Picasso, and three buttons wired to that row's position. Each click listener
 * captures the position and reads listAds again at tap time, so the item under that position when
 * tapped is the one opened.
 */
package vn.ixnora.lib.ads.exchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vn.ixnora.lib.ads.R;

/**
 * The single-app row: an app of the list it is given (the one-app list) with its image, name and
 * three buttons (open the app, open the list of apps, go back). The context must be an Activity,
 * for the back button.
 */
public class OneAdsAdapter extends ArrayAdapter<DataObject> {

	private Context context;
	private ArrayList<DataObject> listAds;

	public OneAdsAdapter(Context context, int textViewResourceId, ArrayList<DataObject> list) {
		super(context, textViewResourceId, list);
		this.context = context;
		listAds = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never used, so every redraw
		// rebuilds the views and starts a new image load.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.oneads, parent, false);
		ImageView iv = (ImageView) rowView.findViewById(R.id.imageView1);
		TextView tv = (TextView) rowView.findViewById(R.id.textView1);
		tv.setText(listAds.get(position).getName());
		tv.setTextColor(Color.BLACK);
		rowView.setBackgroundColor(Color.WHITE);
		Picasso.with(context).load(listAds.get(position).getImage()).into(iv);
		rowView.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the item's URL with ACTION_VIEW. SelraToTest expects the one-app row's
				// first button to yield its apps/1 link.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listAds.get(position).getUrl())));
			}
		});
		rowView.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, DomAdsExchangeActivity.class);
				// TYPE is set to 1 on the intent for the opened exchange screen.
				intent.putExtra("TYPE", 1);
				context.startActivity(intent);
			}
		});
		rowView.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((Activity) context).onBackPressed();
			}
		});
		return rowView;
	}
}
