/*
 * Shows one news article inside a pager page, using a WebView. The four-argument constructor
 * stores the category id, article id and list index. onCreateView then reads that category's
 * cached list from Asset. When a connection exists, it loads the article page from the remote API
 * by id, asking for white text when the theme setting is 2. Offline, it renders the cached HTML
 * from the list item instead. In every path that renders, loadingClientWebview installs a client
 * whose onPageFinished calls reSizeComplete to collapse the loading overlay.
 */
package vn.ixnora.app.docbaomoi.showchitiettin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import vn.ixnora.app.docbaomoi.asset.Asset;
import vn.ixnora.app.docbaomoi.home.MenuSetting;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.lormerel.app.docbao.R;

public class ChitietWebViewFragment extends Fragment  {

	/**
	 * Set only by the four-argument constructor; the no-argument constructor leaves the id empty,
	 * position and catid at 0, and context null.
	 */
	String idPos = "";
	int position ;
	Context context ;
	int catid ;
	/**
	 * Filled in onCreateView from Asset.getCurlist(catid); position indexes into it.
	 */
	List<DocbaoModel> curlist ;
	WebView webView ;
	public static int curpage = 0 ;
	TextView source ;
	RelativeLayout layout_loading ;
	
	public ChitietWebViewFragment() {
	}
	public ChitietWebViewFragment( Context context , int catid ,String idPos , int position) {
		this.idPos = idPos ;
		this.position = position ;
		this.context = context ;
		this.catid = catid;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Keeps this fragment instance, with its constructor-set fields, across configuration
		// changes of the host activity.
		setRetainInstance(true) ;

		View v = inflater.inflate(R.layout.content_chitiet_tin, container, false);
		layout_loading = (RelativeLayout) v.findViewById(R.id.re____loading);
		curlist = Asset.getCurlist(catid) ;
		webView = (WebView)v.findViewById(R.id.webView1);
		webView.getSettings().getJavaScriptEnabled() ;
		webView.getSettings().setDisplayZoomControls(true) ;
		webView.getSettings().setBuiltInZoomControls(true) ;
		webView.setBackgroundColor(Color.TRANSPARENT) ;
	    // Both branches below read curlist.get(position) afterwards; offline, an index out of
	    // range ends in the catch, which closes the screen without reading it again.
	    if (Asset.checkconection(context)){
	    	 
	    	// A setting value of 2 is the dark theme, the same test Chitiettin uses to apply
	    	// themeToi.
	    	if(MenuSetting.getDataStatic("txt_chontheme")==2)
	 	    {
	    		webView.loadUrl("http://api.newsreader.example/appapi/api/get_noi_dung_tin?arcid="+idPos+"&color=white");
	    		loadingClientWebview() ;
	 	    }
	    	else{
	    		webView.loadUrl("http://api.newsreader.example/appapi/api/get_noi_dung_tin?arcid="+idPos);
	    		loadingClientWebview() ;
	    	}
	    }
	    else{
	    	// offline: show the cached article content instead
	    	try {
	    		String  content = curlist.get(position).getContent();
				if(MenuSetting.getDataStatic("txt_chontheme")==2)
				{
					// Only the exact substring "color: black" is swapped, so cached HTML written
					// with any other spelling keeps dark text on the dark background.
					content = content.replace("color: black", "color: white");
				} 
				Log.i("content", content);
				// A null base URL means relative links and images in the cached HTML have no
				// origin to resolve against.
				webView.loadDataWithBaseURL(null,content , "text/html", "utf-8", null);
				loadingClientWebview() ;
			} catch (Exception e) {
				Toast.makeText(context, "kh\u00f4ng co\u0301 k\u00ea\u0301t n\u00f4\u0301i ma\u0323ng, vui lo\u0300ng m\u01a1\u0309 k\u00ea\u0301t n\u00f4\u0301i ma\u0323ng ", Toast.LENGTH_LONG).show();
				((Activity) context).finish();
				return v ;
			} 
	    }
	    source = (TextView) v.findViewById(R.id.textView2_s_chitiettin);
	    // Reached only when the try above did not fail, so the list index is valid here on both
	    // paths.
	    source.setText("Theo : "+curlist.get(position).getSource());
		return v ;
	}
	
	
	/**
	 * Installed right after the load call; page events are delivered later on the UI thread, so
	 * onPageFinished still reaches this client.
	 */
	void loadingClientWebview(){
		webView.setWebViewClient(new WebViewClient() {
		    
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url){
		        if("www.google.com".equals(Uri.parse(url).getHost())) {
		             return false;
		         }
		        return true;
		    }
		    
		    @Override
		    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		    	// Returning true keeps the WebView from handling any key event itself.
		    	return true;
		    }
		    
		     
		    @Override
		    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		    	super.onPageStarted(view, url, favicon);
		    }
		    @Override
		    public void onPageFinished(WebView view, String url) {
		    	super.onPageFinished(view, url);
		    	reSizeComplete() ;
		    	
		    }
		});
	}
	// hides the loading overlay once the page has loaded
	void reSizeComplete(){
		// Assumes the overlay sits in a RelativeLayout; setting its height to 0 hides it without
		// changing its visibility.
		RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams)layout_loading.getLayoutParams();
		params.height=0 ;
		layout_loading.setLayoutParams(params);
	}
}
