/*
 * Fetches app entries from a cross-ads web service and keeps them in two static lists that the
 * activities read. execGetData runs sendGet and then getDataToList twice: once with limit 1 for
 * obListOne, and once with the given limit for obListMulti. A failed request yields an empty
 * string, which fails to parse, so the matching list becomes null and the activities fall back to
 * showDialog.
 */
package com.SelraTo;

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

import vn.ixnora.lib.ads.exchange.DataObject;

public class DomServer {
	private final String USER_AGENT = "Mozilla/5.0";
	public static Context context;
	public static List<DataObject> obListOne,obListMulti;
	
	/**
	 * Resets both static lists to empty, so until execGetData finishes the activities see empty
	 * lists; the application context is kept rather than c itself.
	 */
	public DomServer(Context c){
		context=c.getApplicationContext();
		obListOne=new ArrayList<DataObject>();
		obListMulti=new ArrayList<DataObject>();
	};

	public void execGetData(String packages, int limit) {
		// Two passes: i=0 fetches one entry and i=1 fetches up to limit, so limit 20 gives one
		// request with limit=1 and one with limit=20.
		for (int i = 0; i < 2; i++) {
			if(i==0){
				String json = sendGet(packages,1);
				obListOne=getDataToList(json);
			}else{
				String json = sendGet(packages,limit);
				obListMulti=getDataToList(json);
			}
		}
	}

	// HTTP GET request
	public String sendGet(String packages,int limit) {
		String response="";
		BufferedReader in=null;
		try {
			String url = "https://crossads.example/mtools/service/CrossAds/?key=YOUR_API_KEY&package="
					+ packages + "&limit=" + limit;
			URL obj = new URL(url);
			HttpURLConnection con = (HttpURLConnection) obj.openConnection();
			con.setRequestMethod("GET");
			con.setRequestProperty("User-Agent", USER_AGENT);
			System.out.println("\nSending 'GET' request for package : " + packages + ", limit : " + limit);
			in = new BufferedReader(new InputStreamReader(con.getInputStream(),"UTF-8"));
			String inputLine;
			StringBuilder  res = new StringBuilder();
			// Lines are joined without separators, which JSON parsing accepts since newlines
			// outside strings are whitespace.
			while ((inputLine = in.readLine()) != null) {
				res.append(inputLine);

			}	
			in.close();
			response=res.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("list data null", "null");
		} 
		return response;
	}
	public List<DataObject> getDataToList(String result){
		List<DataObject> list=null;
		try {
			list = new ArrayList<DataObject>();
			// Escaped slashes are unescaped before parsing; other JSON escapes inside string
			// values are left to the parser.
			String json = result.replace("\\/", "/");
			JSONObject obj = new JSONObject(json);
			// Expects a top-level object with a "data" array; a missing key throws, and the method
			// returns null.
			JSONArray arrayJson=obj.getJSONArray("data");
			for (int i = 0 ; i <arrayJson.length(); i++) {
				JSONObject object = arrayJson.getJSONObject(i);
				// optString gives an empty string for a missing field instead of throwing.
				String name = object.optString("appName");
				String linkImage = object.optString("image");
				String linkThumb = object.optString("thumb");
				String url = object.optString("url");
				DataObject menuObject = new DataObject (name, linkImage,linkThumb, url,"");
				list.add(menuObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("list data null", "null");
			return null;
		} 
		return list;
	}
	
	/**Dialog error*/
	public static void showDialog(Context context){
		// context must be an Activity, because the Ok button casts it and calls onBackPressed to
		// leave the screen.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle("")
				.setMessage("No internet connection.")
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						 ((Activity) context).onBackPressed();
					}
				});
		dialog.show();
	}
}
