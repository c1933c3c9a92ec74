/*
 * Shows one news category as an activity. It reads catid from the launching intent, titles a
 * custom action bar with the category name and fills listView1 with Adapter_for_listview_cat. A
 * left sliding menu, opened from the action bar icon, and an AdMob banner are set up in onCreate.
 * Taps on the header row arm its three thumbnails to switch the featured article through
 * updateSelect; taps on other rows start Chitiettin for the mapped article. curlist is loaded
 * separately from the adapter's list, from the same Asset.getCurlist(catid), and the row-to-index
 * mapping relies on both holding the same items.
 */
package vn.ixnora.app.docbaomoi.category;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.squareup.picasso.Picasso;

import java.util.List;

import vn.ixnora.app.docbaomoi.MainActivity;
import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.home.Menuleft;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.ixnora.app.docbaomoi.showchitiettin.Chitiettin;
import vn.ixnora.lib.ads.DomAdsNetwork;
import vn.ixnora.lib.ads.DomService;
import vn.lormerel.app.docbao.R;

public class Category extends Activity {
	/**
	 * Created through Menuleft in onCreate and toggled by the category icon in the custom action
	 * bar.
	 */
	private SlidingMenu slidingMenu;
	TextView textView;
	int catid;
	RelativeLayout relativeLayout;
	LinearLayout linearLayout;

	public static AdView adView;
	DomAdsNetwork domAdsNetwork;
	List<DocbaoModel> curlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Theme value 2 selects the dark style and background; any other value uses the light
		// background. The style is set before the layout so that its views take it.
		int curtheme = MenuSetting.getDataStatic("txt_chontheme");
		if (curtheme == 2) {
			this.setTheme(R.style.themeToi);
		}
		// requestWindowFeature must run before setContentView adds content, or Android throws; the
		// action bar it requests is customised below.
		this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category);
		linearLayout = (LinearLayout) findViewById(R.id.li_cat);
		if (curtheme == 2) {
			linearLayout.setBackgroundColor(Color.parseColor("#3b3631"));

		} else {
			linearLayout.setBackgroundColor(Color.parseColor("#f6f2ee"));
		}
		// The custom action bar holds the menu icon, the home button and title_text, whose text is
		// set from catid further down.
		View myActionbar = LayoutInflater.from(this).inflate(
				R.layout.actionbar_category, null);
		ImageView imageView_chondanhmuc = (ImageView) myActionbar
				.findViewById(R.id.imageView1_chondanhmuc);
		imageView_chondanhmuc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				slidingMenu.toggle(true);
			}
		});
		ImageButton imageView_home = (ImageButton) myActionbar
				.findViewById(R.id.imageButton_home);
		imageView_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens MainActivity, then closes this screen with finish followed by
				// onBackPressed.
				Intent intent = new Intent(Category.this, MainActivity.class);
				startActivity(intent);
				finish();
				onBackPressed();

			}
		});
		textView = (TextView) myActionbar.findViewById(R.id.title_text);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#c6000e")));
		getActionBar().setIcon(R.drawable.tranparent);
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setCustomView(myActionbar);
		getActionBar().setDisplayShowCustomEnabled(true);
		// Menuleft receives the title view, and show returns the SlidingMenu stored here. The icon
		// listener above reads slidingMenu only at click time, so assigning it after that listener
		// was created still works.
		slidingMenu = new Menuleft(this, textView).show();

		// Any exception from the ad or DomService setup is printed and ignored, so the rest of
		// onCreate still runs.
		try {
			domAdsNetwork = new DomAdsNetwork(getApplicationContext());
			relativeLayout = (RelativeLayout) findViewById(R.id.frame_container_con);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			domAdsNetwork.init(getApplicationContext(), 1,
					"ca-app-pub-0000000000000000/0000000000", "");
			domAdsNetwork.showAdmobBanner(AdSize.SMART_BANNER, relativeLayout,
					params);
			DomService domService = new DomService();
			domService.init(this, "1", "1");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// getExtras returns null when the intent carries no extras, which would throw here; a
		// missing "catid" key yields 0, the first category.
		catid = getIntent().getExtras().getInt("catid");

		curlist = Asset.getCurlist(catid);

		// Ids 0 to 11 each have a fixed Vietnamese title; any other id leaves the layout's default
		// text.
		if (catid == 0) {
			textView.setText("Tin nóng");
		} else if (catid == 1) {
			textView.setText("Tin thế giới");
		} else if (catid == 2) {
			textView.setText("Tin xã hội");
		} else if (catid == 3) {
			textView.setText("Tin văn hóa");
		} else if (catid == 4) {
			textView.setText("Tin kinh tế");
		} else if (catid == 5) {
			textView.setText("Tin KH-CN");
		} else if (catid == 6) {
			textView.setText("Tin thể thao");
		} else if (catid == 7) {
			textView.setText("Tin giải trí");
		} else if (catid == 8) {
			textView.setText("Tin pháp luật");
		} else if (catid == 9) {
			textView.setText("Tin giáo dục");
		} else if (catid == 10) {
			textView.setText("Tin sức khỏe");
		} else if (catid == 11) {
			textView.setText("Tin nhà đất");
		}

		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(new Adapter_for_listview_cat(Category.this, catid));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					final int position, long id) {
				// A click on row 0 opens no article. It only attaches listeners to the header's
				// three thumbnails, so the thumbnails respond only after the header row has been
				// clicked once. Each thumbnail then calls updateSelect on that header with index
				// 0, 1 or 2.
				if (position == 0) {
					final ImageView _image_1 = (ImageView) view
							.findViewById(R.id.imageView1);
					_image_1.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							updateSelect(view, 0);
						}
					});
					final ImageView _image_2 = (ImageView) view
							.findViewById(vn.ixnora.lib.ads.R.id.imageView2);
					_image_2.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							updateSelect(view, 1);
						}
					});
					final ImageView _image_3 = (ImageView) view
							.findViewById(R.id.imageView3);
					_image_3.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							updateSelect(view, 2);
						}
					});
				} else {
					Intent intent = new Intent(Category.this,
							Chitiettin.class);
					// Same mapping as the adapter: list row p opens item p + 2.
					intent.putExtra("tinid", curlist.get(position + 2).getId());
					intent.putExtra("poslist", position + 2);
					intent.putExtra("catid", catid);
					startActivity(intent);

				}

			}
		});

	}

	/**
	 * Works like the adapter's updateSelect, but loads the image without a placeholder and uses
	 * this activity as context. It rewrites the header's title, source and large image for item
	 * selected and rebinds the large image to open that item.
	 */
	void updateSelect(View v, final int selected) {
		final TextView _title_select = (TextView) v
				.findViewById(R.id.textView1_title_select);
		_title_select.setText(curlist.get(selected).getTitle());
		final TextView _title_source = (TextView) v
				.findViewById(R.id.textView2_source_select);
		_title_source.setText(curlist.get(selected).getSource());
		final ImageView _image_select = (ImageView) v
				.findViewById(R.id.imageView1_select);
		if(Asset.checkconection(this)){
			Picasso.with(this).load(Uri.parse(curlist.get(selected).getThumb()))
					.into(_image_select);
		}
		_image_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Category.this,
						Chitiettin.class);
				intent.putExtra("tinid", curlist.get(selected).getId());
				intent.putExtra("poslist", selected);
				intent.putExtra("catid", catid);
				startActivity(intent);

			}
		});

	}
}
