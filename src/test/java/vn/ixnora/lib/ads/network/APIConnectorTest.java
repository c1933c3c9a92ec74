/*
 * Tests APIConnector against the local test server. GetDataString returns a response body
 * synchronously, while LoadData passes it to an OnTaskCompleted listener later, with null when the
 * call fails. After construction, credProvider holds no credentials for the ad host.
 */
package vn.ixnora.lib.ads.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.http.auth.AuthScope;
import org.json.JSONArray;
import org.junit.Test;

import vn.ixnora.app.docbaomoi.AppTest;

public class APIConnectorTest extends AppTest {

	@Test
	public void getReturnsTheBodyAndLoadDataHandsItToTheListener() throws Exception {
		// The limit parameter caps the reply at 7 items, and every item must belong to the
		// requested catid.
		String url = "http://127.0.0.1:" + server.port() + "/appapi/api/get_arc_by_catid?catid=3&limit=7";
		JSONArray items = new JSONArray(APIConnector.GetDataString(url));
		assertEquals(7, items.length());
		for (int i = 0; i < items.length(); i++) {
			assertEquals("3", items.getJSONObject(i).getString("catid"));
		}

		// A one-element array lets the anonymous listener hand back its result.
		final String[] answer = new String[1];
		new APIConnector().LoadData("http://127.0.0.1:" + server.port() + "/appapi/api/get_noi_dung_tin?arcid=42",
				new APIConnector.OnTaskCompleted() {
					public void onTaskCompleted(String respFromAPI) {
						answer[0] = respFromAPI;
					}
				});
		assertEquals("Bài 42\n\nNội dung của bài 42.", waitFor(() -> answer[0]).trim());
	}

	@Test
	public void offersNoBuiltInCredentialsAndTellsTheListenerOfAFailure() throws Exception {
		// An instance is built first so that credProvider is set up before it is read.
		new APIConnector();
		assertNull(APIConnector.credProvider.getCredentials(new AuthScope("play.crossads.example", 80)));

		final String[] answer = { "not called" };
		new APIConnector().LoadData("http://127.0.0.1:" + server.port() + "/appapi/api/no_such_call",
				new APIConnector.OnTaskCompleted() {
					public void onTaskCompleted(String respFromAPI) {
						answer[0] = respFromAPI;
					}
				});
		// The sentinel shows whether the listener has run; once it has, a failed call must have
		// delivered null.
		waitFor(() -> "not called".equals(answer[0]) ? null : true);
		assertNull(answer[0]);
	}
}
