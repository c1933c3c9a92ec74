/*
 * Wraps Apache HttpClient GET requests in two forms. GetDataString is blocking, serialised by a
 * lock and uses 5-second timeouts. LoadData runs the request in an AsyncTask with 30-second
 * timeouts and passes the body to an OnTaskCompleted callback. Both paths build a fresh client per
 * request but share the static credential provider. The constructor fills that provider from
 * system properties, so credentials apply only after an APIConnector has been created.
 */
package vn.ixnora.lib.ads.network;

import android.os.AsyncTask;
import android.text.Html;

import java.io.IOException;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class APIConnector{
	static String tag="APIConnector";
	/**
	 * Static and shared by every instance and both request paths, so each new APIConnector can
	 * overwrite the credentials.
	 */
	protected static CredentialsProvider credProvider =  new BasicCredentialsProvider();
	protected static DefaultHttpClient httpclient= new DefaultHttpClient();
	public APIConnector(){
		// No credentials are built in: they come from the settings apiconnector.host,
		// apiconnector.user and apiconnector.password, and are offered to that host alone.
		String host = System.getProperty("apiconnector.host");
		if (host != null) {
			// When the user or password property is unset, null is passed in its place.
			credProvider.setCredentials(new AuthScope(host, AuthScope.ANY_PORT),new UsernamePasswordCredentials(System.getProperty("apiconnector.user"), System.getProperty("apiconnector.password")));
		}
		// This static client gets the provider but is not the one either request method uses.
		httpclient.setCredentialsProvider(credProvider);
		

	}
	/**
	 * Holding this lock allows only one GetDataString request at a time across all threads.
	 */
	static Object lock_connection=new Object();
	/**
	 * Returns the body of a 2xx response. A non-2xx status makes BasicResponseHandler throw a
	 * ClientProtocolException subtype, so the result is null, as it is for I/O errors and
	 * timeouts.
	 */
	public static String GetDataString(String _uri) {
		String r = "";
		synchronized (lock_connection) {		
			HttpGet request = new HttpGet(_uri);		
			ResponseHandler<String> handler = new BasicResponseHandler();
			DefaultHttpClient httpclient = new DefaultHttpClient();
			try {			
				HttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 5000;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				int timeoutSocket = 5000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				httpclient.setParams(httpParameters);		
				httpclient.setCredentialsProvider(credProvider);			
				r = httpclient.execute(request, handler);			
			} catch (ClientProtocolException e) {			
				r = null;
			} catch (IOException e) {		
				r = null;
			} finally {
				// Shutting down releases the per-call client's connections, whether the request
				// succeeded or failed.
				httpclient.getConnectionManager().shutdown();
			}
		}
		return r;
	}

	/**
	 * This is an inner, non-static class, so it exists only through an APIConnector instance, as
	 * LoadData creates it.
	 */
	class DownloadHttpRespTask extends AsyncTask<String, Void, String>{
		private String url;
		private OnTaskCompleted listener;
		private String result;
		public DownloadHttpRespTask(OnTaskCompleted _listener, String _url) {
			url = _url;
			listener = _listener;
		}
		@Override
		protected String doInBackground(String... urls) {
			// Arguments passed to execute are ignored, and the URL comes from the constructor.
			String urldisplay = this.url;
			try {
				DefaultHttpClient httpclient = new DefaultHttpClient();
				try{
					HttpParams httpParameters = new BasicHttpParams();
					int timeoutConnection = 30000; 
					HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);  
					int timeoutSocket = 30000; 
					HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
					httpclient.setParams(httpParameters);
					httpclient.setCredentialsProvider(credProvider);
					HttpGet request = new HttpGet(urldisplay);
					ResponseHandler<String> handler = new BasicResponseHandler(); 
					// result stays null when any exception is caught, and that null reaches
					// onPostExecute.
					result=httpclient.execute(request, handler); 
				}
				catch (ClientProtocolException e) {  
					e.printStackTrace();  
				} 
				catch (IOException e) {  
					e.printStackTrace();  
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				finally {
					httpclient.getConnectionManager().shutdown();
				}
			} catch (Throwable t) {
			}			
			return result;
		}
		@Override
		protected void onPostExecute(String result) {				
			try {
				// A failed download hands the listener null.
				String respFromAPI= result == null ? null : Html.fromHtml(result).toString();
				// A null listener, or an exception thrown inside the callback, is caught and
				// printed rather than propagated.
				listener.onTaskCompleted(respFromAPI);
			} catch (Exception e) {
				e.printStackTrace();
			}				
		}
	}
	
	/**
	 * Returns at once, and the listener is called later on the main thread.
	 */
	public void LoadData(String _url, OnTaskCompleted listener) throws Exception{
		(new DownloadHttpRespTask(listener, _url)).execute();	   
	}
	
	/**
	 * The callback receives the response with HTML markup stripped, or null on failure.
	 */
	public interface OnTaskCompleted{
		void onTaskCompleted(String respFromAPI);		
	}
}
