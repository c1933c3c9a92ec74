/*
 * Downloads article lists and article bodies from the news API over blocking HTTP GET calls. For a
 * list, `downloadJson` reads the body, wraps the top-level JSON array in an object under the key
 * "Dom", and parses it with `getDanhsachTin`. The result goes into the static `list`, which the
 * public fetch methods then copy into `listTin` for other classes to read. Only `getTinNong` sets
 * `context`, so `showError` can show a toast only after a hot-news fetch.
 */
package vn.ixnora.app.docbaomoi.server;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.ixnora.app.docbaomoi.SplashScreen;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;

public class JsonParse {
	private final String USER_AGENT = "Mozilla/5.0";
	/**
	 * Static and shared by every instance. `list` holds the latest parse result from
	 * `downloadJson`, and `listTin` is set from it by the fetch methods.
	 */
	public static List<DocbaoModel> list, listTin;
	StringBuilder response;
	Context context;

	public JsonParse() {
	}

	public void getTinForCat(int catId, int limit) {
		String url = "http://play.newsapp.example/appapi/api/get_arc_by_catid" + "?catid=" + catId
				+ "&limit=" + limit;
		downloadJson(url);
		// A network failure returns from `downloadJson` before `list` is reassigned, so `listTin`
		// then gets whatever `list` held before. A parse failure sets `list` to null instead.
		JsonParse.listTin = list;
	}

	public void getTinNong(Context context, int limit) {
		this.context = context;
		String url = "http://play.newsapp.example/appapi/api/get_popular_arc" + "?limit=" + limit;
		downloadJson(url);
		JsonParse.listTin = list;

	}

	public String downloadJson(String url) {
		try {
			// The timing logs show milliseconds elapsed since `SplashScreen.curtime`.
			Log.i("------time start",
					String.valueOf(System.currentTimeMillis() - SplashScreen.curtime));
			URL obj = new URL(url);
			HttpURLConnection con = (HttpURLConnection) obj.openConnection();
			con.setRequestMethod("GET");
			con.setRequestProperty("User-Agent", USER_AGENT);
			Log.i("------time connection",
					String.valueOf(System.currentTimeMillis() - SplashScreen.curtime));
			BufferedReader in = new BufferedReader(new InputStreamReader(
					con.getInputStream(), "UTF-8"));
			response = new StringBuilder();
			String inputLine;
			// `readLine` drops line breaks, so the body is joined into a single line.
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();
			// A body of `[{"id":"5"}]` becomes `{ "Dom":[{"id":"5"}]}`, so `getDanhsachTin` can
			// read it with `getJSONArray("Dom")`. A body that is not an array makes that call
			// throw `JSONException`.
			response = new StringBuilder("{ \"Dom\":" + response + "}");
			Log.i("------time download",
					String.valueOf(System.currentTimeMillis() - SplashScreen.curtime));
			list = getDanhsachTin(response);
		} catch (Exception e) {
			showError();
			return null;
		}
		return response.toString();
	}

	public List<DocbaoModel> getDanhsachTin(StringBuilder jsonString) {
		try {
			if (jsonString != null) {
				List<DocbaoModel> list = new ArrayList<DocbaoModel>();
				JSONObject root = new JSONObject(jsonString.toString());
				JSONArray items = root.getJSONArray("Dom");
				// An empty array yields null rather than an empty list, so callers must treat null
				// both as "no items" and as "failed".
				if (items.length() > 0) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject jobj = items.getJSONObject(i);
						DocbaoModel obj = new DocbaoModel();
						// `optString` returns an empty string for a missing key, so absent fields
						// never fail the parse.
						obj.setId(jobj.optString("id"));
						obj.setThumb(jobj.optString("thumb"));
						obj.setTitle(jobj.optString("title"));
						obj.setSource(jobj.optString("source"));
						obj.setPublishedDate(jobj.optString("publishedDate"));
						obj.setCatid(jobj.optString("catid"));
						obj.setNextpage(jobj.optString("nextpage"));
						list.add(obj);
					}
					Log.i("------time ",
							String.valueOf(System.currentTimeMillis() - SplashScreen.curtime));
					return list;
				} else {
					return null;
				}
			}
		} catch (JSONException e) {
			showError();
		}
		return null;
	}

	/**
	 * Shows the connection message on the main thread, since the downloads run off it. Only the hot
	 * news is fetched with a context, so a category fetch shows none.
	 */
	void showError() {
		if (context != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(
							context,
							"ki\u00ea\u0309m tra k\u00ea\u0301t n\u00f4\u0301i ma\u0323ng",
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Returns the raw body for one article id without wrapping or parsing, or null on any
	 * exception. Unlike `downloadJson`, it does not call `showError`.
	 */
	public String downloadChitietTin(String idTin) {
		try {
			URL obj = new URL("http://play.newsapp.example/appapi/api/get_noi_dung_tin" + "?arcid="
					+ idTin);
			HttpURLConnection con = (HttpURLConnection) obj.openConnection();
			con.setRequestMethod("GET");
			con.setRequestProperty("User-Agent", USER_AGENT);

			BufferedReader in = new BufferedReader(new InputStreamReader(
					con.getInputStream(), "UTF-8"));
			response = new StringBuilder();
			String inputLine;

			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return response.toString();
	}

	public static void showDialog(final Context context) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context)
				.setTitle("")
				.setMessage(
						"kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i m\u1ea1ng . vui l\u00f2ng b\u1eadt k\u1ebft n\u1ed1i m\u1ea1ng")
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					// Empty handler: pressing Ok just lets the dialog dismiss itself.
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
					}
				});
		dialog.show();
	}
}
