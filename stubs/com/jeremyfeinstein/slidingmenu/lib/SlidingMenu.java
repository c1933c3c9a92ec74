/*
 * Stand-in for the SlidingMenu library, which no registry serves: a side menu attached to an
 * activity. It takes the activity's content into itself and lays the menu, with its shadow, over
 * the left or right side, leaving the behind offset of the content uncovered. It opens and closes
 * at once, without sliding, and calls the open and closed listeners.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int SLIDING_CONTENT = 1;

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	private final LinearLayout behind;
	private final View shadow;
	private View menu;
	private int mode = LEFT;
	private int behindOffset;
	private OnOpenListener openListener;
	private OnClosedListener closedListener;

	public SlidingMenu(Context context) {
		super(context);
		behind = new LinearLayout(context);
		behind.setVisibility(GONE);
		shadow = new View(context);
		behind.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		this.mode = mode;
		layoutBehind();
	}

	/** There is no swiping over the content here, so every touch mode behaves as TOUCHMODE_NONE. */
	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
		shadow.requestLayout();
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		layoutBehind();
	}

	/** The menu shows at once, without sliding, so there is no fade to apply. */
	public void setFadeDegree(float degree) {
	}

	/** Moves the activity's content into this view, and this view into the activity. */
	public void attachToActivity(Activity activity, int slideStyle) {
		// slideStyle is ignored: only the content moves, as with SLIDING_CONTENT; the library's
		// SLIDING_WINDOW also takes in the action bar.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			addView(child);
		}
		addView(behind);
		layoutBehind();
		content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		if (menu != null) {
			behind.removeView(menu);
		}
		menu = view;
		behind.addView(view, mode == LEFT ? 0 : 1,
				new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	public boolean isMenuShowing() {
		return behind.getVisibility() == VISIBLE;
	}

	public void toggle() {
		toggle(true);
	}

	/**
	 * animate is ignored; the library slides the menu when it is true.
	 */
	public void toggle(boolean animate) {
		if (isMenuShowing()) {
			behind.setVisibility(GONE);
			if (closedListener != null) {
				closedListener.onClosed();
			}
		} else {
			behind.bringToFront();
			behind.setVisibility(VISIBLE);
			if (openListener != null) {
				openListener.onOpen();
			}
		}
	}

	/** The menu side and the offset decide where the menu and its shadow lie. */
	private void layoutBehind() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				mode == LEFT ? Gravity.LEFT : Gravity.RIGHT);
		if (mode == LEFT) {
			params.rightMargin = behindOffset;
		} else {
			params.leftMargin = behindOffset;
		}
		behind.setLayoutParams(params);
		if (behind.indexOfChild(shadow) != (mode == LEFT ? behind.getChildCount() - 1 : 0)) {
			behind.removeView(shadow);
			behind.addView(shadow, mode == LEFT ? behind.getChildCount() : 0);
		}
	}
}
