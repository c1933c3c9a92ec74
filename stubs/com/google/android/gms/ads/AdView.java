/*
 * Stand-in for Google Mobile Ads' AdView, which no registry serves: a plain, empty banner view that
 * keeps its ad unit id. It talks to no ad network and shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	/** The empty view has no ad to size. */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/** No ad network here: nothing is requested and the view stays empty. */
	public void loadAd(AdRequest request) {
	}
}
