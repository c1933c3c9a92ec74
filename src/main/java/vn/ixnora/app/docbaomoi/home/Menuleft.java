/*
 * Builds the left-hand sliding menu: it inflates a list of category names, attaches the menu to
 * the activity behind `context`, and returns the configured `SlidingMenu`. Tapping a row closes
 * the menu held in `MainActivity` and opens the `Category` screen for that row. The open and close
 * callbacks switch the optional title `TextView` between a fixed prompt and the app name, and keep
 * the static `isshow` flag in step with the menu's state.
 */
package vn.ixnora.app.docbaomoi.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import vn.ixnora.app.docbaomoi.MainActivity;
import vn.ixnora.app.docbaomoi._menu.Adapter_menu_cat;
import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.category.Category;
import vn.lormerel.app.docbao.R;

public class Menuleft {
	/**
	 * Static, so it is shared by every `Menuleft`; it is true from the open callback until the
	 * closed callback runs.
	 */
	public static boolean isshow = false;
	Context context;
	TextView text;

	public Menuleft(Context context, TextView textView) {
		this.context = context;
		this.text = textView;
	}

	public SlidingMenu show() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because `setMenu` below takes ownership of the view.
		View view = inflater.inflate(R.layout.menu_left, null);

		ListView listView_menu = (ListView) view
				.findViewById(R.id.listview_menu);
		listView_menu.setBackgroundColor(Color.TRANSPARENT);

		Adapter_menu_cat adapter = new Adapter_menu_cat(this.context,
				new Asset().listNameMenuCat);
		listView_menu.setAdapter(adapter);
		listView_menu
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {
						// This toggles the menu stored in `MainActivity.slidingMenu`, not the
						// local instance built here. The two are the same only once the caller
						// stores the returned menu in that field.
						MainActivity.slidingMenu.toggle();
						Intent i = new Intent(context, Category.class);
						// The row index is passed as the category id, so the order of
						// `listNameMenuCat` must match the ids `Category` expects; tapping the
						// third row sends catid 2.
						i.putExtra("catid", position);
						context.startActivity(i);
					}
				});

		SlidingMenu slidingMenu = new SlidingMenu(context);
		slidingMenu.setMode(SlidingMenu.LEFT);
		// With `TOUCHMODE_NONE` a swipe on the content does not open the menu, so it opens only
		// through `toggle` or `show` calls.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu
				.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow);
		slidingMenu
				.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.60f);
		slidingMenu
				.attachToActivity((Activity)context, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(view);

		slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				if (text != null) {
					text.setText("Cho\u0323n danh mu\u0323c");
				}
				isshow = true;

			}
		});

		slidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
			@Override
			public void onClosed() {
				if (text != null) {
					text.setText(com.SelraTo.R.string.app_name);
				}
				isshow = false;
			}
		});
		return slidingMenu;
	}
}
