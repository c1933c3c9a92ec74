package vn.ixnora.lib.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts the ad network's banner into a screen's layout.
 */
public class DomAdsNetwork {
	Context context;
	String adUnitId;

	/**
	 * The constructor keeps only the context; adUnitId stays unset until init is called.
	 */
	public DomAdsNetwork(Context context) {
		this.context = context;
	}

	/** Keeps the banner's ad unit id; the network type and the second id are not used by the banner. */
	public void init(Context context, int type, String adUnitId, String otherId) {
		this.context = context;
		this.adUnitId = adUnitId;
	}

	/**
	 * Call init first so the banner has its unit id. Each call adds a new AdView to the layout, so
	 * two calls give two banners.
	 */
	public void showAdmobBanner(AdSize adSize, RelativeLayout layout, RelativeLayout.LayoutParams params) {
		AdView adView = new AdView(context);
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);
		layout.addView(adView, params);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
