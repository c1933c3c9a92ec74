/*
 * Stand-in for Google Mobile Ads' AdView, which no registry serves: a plain, empty banner view that
 * keeps its size and ad unit id. It talks to no ad network and shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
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
