/*
 * Downloads news lists and article bodies for the background service. It works like the app-side
 * parser but has no context, no logging and no user-facing errors. Page sizes are fixed: 6 items
 * per category and 13 popular items. A list body is wrapped under the key "Dom" and parsed. The
 * result lands in the static `list` and is copied to `listTin`, which `exectoServer` then reads.
 */
package vn.ixnora.app.docbaomoi.service;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.ixnora.app.docbaomoi.model.DocbaoModel;

public class JsonParseinService {
	private final String USER_AGENT = "Mozilla/5.0";
	/**
	 * Static and shared across instances: each fetch overwrites `listTin`, and `exectoServer`
	 * reads it right after calling `getTinForCat` or `getTinNong`.
	 */
	public static List<DocbaoModel> list, listTin;
	StringBuilder response;





	public JsonParseinService() {
	}

	public void getTinForCat(int catId) {
		String url = "http://play.newsapp.example/appapi/api/get_arc_by_catid" + "?catid=" + catId
				+ "&limit=" + 6;
		downloadJson(url);
		JsonParseinService.listTin = list;
	}

	public void getTinNong() {
		String url = "http://play.newsapp.example/appapi/api/get_popular_arc" + "?&limit=" + 13;
		downloadJson(url);
		JsonParseinService.listTin = list;

	}


	public String downloadJson(String url) {
		try {
			URL obj = new URL(url);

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
			if (response.toString() != null) {
				// For example, `[{"id":"7"}]` becomes `{ "Dom":[{"id":"7"}]}` before parsing.
				response = new StringBuilder("{ \"Dom\":" + response + "}");
			} else {
				response = null;
			}
			list = getDanhsachTin(response);
		} catch (Exception e) {
			// Any network or read failure clears `list`, so the fetch methods set `listTin` to
			// null and `saveToDb` skips that category.
			list = null;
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
				// An empty array, a null input or malformed JSON all return null.
				if (items.length() > 0) {
					for (int i = 0; i < items.length(); i++) {
						JSONObject jobj = items.getJSONObject(i);
						DocbaoModel obj = new DocbaoModel();
						obj.setId(jobj.optString("id"));
						obj.setThumb(jobj.optString("thumb"));
						obj.setTitle(jobj.optString("title"));
						obj.setSource(jobj.optString("source"));
						obj.setPublishedDate(jobj.optString("publishedDate"));
						obj.setCatid(jobj.optString("catid"));
						obj.setNextpage(jobj.optString("nextpage"));
						list.add(obj);
					}

					return list;
				}
			}

		} catch (JSONException e) {
			return null;
		}
		return null;
	}

	public String downloadChitietTin(String idTin) {
		try {
			URL obj = new URL("http://play.newsapp.example/appapi/api/get_noi_dung_tin" + "?arcid="
					+ idTin + "&color=black");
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
			return null;
		}
		return response.toString();
	}
}
