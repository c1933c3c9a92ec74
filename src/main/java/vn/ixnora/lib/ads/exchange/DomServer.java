/*
 * Fetches ad entries for a package from an HTTP JSON service and stores them in static lists that
 * DomAdsExchangeActivity reads later. Building an instance resets both lists to empty. execGetData
 * then replaces them with parsed results, or with null when the fetch or the parse fails.
 * showDialog is the shared no-connection message and needs an Activity context.
 */
package vn.ixnora.lib.ads.exchange;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DomServer {
	public static List<DataObject> obListOne;
	public static Context context;
	public static List<DataObject> obListMulti;

	public DomServer(Context context) {
		DomServer.context=context.getApplicationContext();
		// Constructing a DomServer clears results that any earlier fetch left in these static
		// fields.
		obListOne=new ArrayList<DataObject>();
		obListMulti=new ArrayList<DataObject>();
	}
	public void execGetData(String packages,int limit){
		// Iteration 0 fills the multi list with up to limit entries. Iteration 1 fills the single
		// list with limit 1.
		for (int i = 0; i < 2; i++) {
			if(i==1){
				obListOne=getDataToList(sendGet(packages,1));
			}else{
				obListMulti=getDataToList(sendGet(packages,limit));
			}
		}
	}
	private final String USER_AGENT = "Mozilla/5.0";

	// GET method
	public String sendGet(String packages,int limit) {

		try {
			// The package and limit are concatenated without URL encoding.
			String url = "http://play.crossads.example/mtools/service/CrossAds/?key=YOUR_API_KEY&package="+packages+"&limit="+limit;
			URL obj = new URL(url);
			HttpURLConnection con = (HttpURLConnection) obj.openConnection();

			con.setRequestMethod("GET");

			//add request header
			con.setRequestProperty("User-Agent", USER_AGENT);

			System.out.println("\nSending 'GET' request for package : " + packages + ", limit : " + limit);

			// readLine drops line breaks, so the returned body is all the lines joined together.
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(),"UTF-8"));
			String inputLine;
			StringBuilder response = new StringBuilder();

			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();
			return response.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("list data null","null");
		}
		return "";
	}
	public List<DataObject> getDataToList(String result){
		try {
			List<DataObject> list = new ArrayList<DataObject>();
			// Turns escaped slashes into plain ones in the raw text before parsing.
			result = result.replace("\\/", "/");
			// Non-JSON input, or input without a "data" array, throws here and makes the method
			// return null.
			JSONObject json = new JSONObject(result);		
			JSONArray arrayJson = json.getJSONArray("data");
			for (int i = 0; i < arrayJson.length(); i++) {
				JSONObject object = arrayJson.getJSONObject(i);
				String name =object.optString("appName");
				String linkImage = object.optString("image");
				String linkThumb = object.optString("thumb");
				String url = object.optString("url");		
				// Missing keys come back from optString as "", so entries never hold null strings
				// from the JSON.
				DataObject menuObject = new DataObject(name, linkImage, linkThumb, url, "");
				list.add(menuObject);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("list data null","null");
		}
		return null;
		
	}
	public static  void showDialog( Context context){
		AlertDialog.Builder dialog=new AlertDialog.Builder(context).setTitle("")
		.setMessage("No internet connection.")
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((Activity) context).onBackPressed();
			}
		});
		dialog.show();
	}
}
