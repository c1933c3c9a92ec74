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
	protected static CredentialsProvider credProvider =  new BasicCredentialsProvider();
	protected static DefaultHttpClient httpclient= new DefaultHttpClient();
	public APIConnector(){
		
		credProvider.setCredentials(new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT),new UsernamePasswordCredentials("test", "password"));  
		httpclient.setCredentialsProvider(credProvider);
		

	}
	static Object lock_connection=new Object();
	public static String GetDataString(String _uri) {
		String r = "";
		synchronized (lock_connection) {		
			HttpGet request = new HttpGet(_uri);		
			ResponseHandler<String> handler = new BasicResponseHandler();
			try {			
				DefaultHttpClient httpclient = new DefaultHttpClient();
				HttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 0;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				int timeoutSocket = 5000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				httpclient.setParams(httpParameters);		
				httpclient.setCredentialsProvider(credProvider);			
				r = httpclient.execute(request, handler);			
			} catch (ClientProtocolException e) {			
			} catch (IOException e) {		
			}
		}
		return r;
	}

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
			String urldisplay = this.url;
			try {
				try{
					DefaultHttpClient httpclient = new DefaultHttpClient();
					HttpParams httpParameters = new BasicHttpParams();
					int timeoutConnection = 30000; 
					HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);  
					int timeoutSocket = 30000; 
					HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
					httpclient.setParams(httpParameters);
					httpclient.setCredentialsProvider(credProvider);
					HttpGet request = new HttpGet(urldisplay);
					ResponseHandler<String> handler = new BasicResponseHandler(); 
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
			} catch (Throwable t) {
			}			
			return result;
		}
		@Override
		protected void onPostExecute(String result) {				
			try {
				String respFromAPI= Html.fromHtml(result).toString();
				listener.onTaskCompleted(respFromAPI);
			} catch (Exception e) {
				e.printStackTrace();
			}				
		}
	}
	
	public void LoadData(String _url, OnTaskCompleted listener) throws Exception{
		(new DownloadHttpRespTask(listener, _url)).execute();	   
	}
	
	public interface OnTaskCompleted{
		void onTaskCompleted(String respFromAPI);		
	}
}
