/*
 * Uploads a drawing to the charades server in the background and hands the server's JSON reply
 * back to PaintActivity. The UI-thread steps show a progress dialog before the work and dismiss it
 * after. The background step PNG-compresses the bitmap, Base64-encodes it, posts it as a form with
 * the filename, dictionary language and word id, and reads the whole reply into one string. Any
 * failure during the request yields null, which PaintActivity.onAsyncTaskComplete treats as a
 * connection error.
 */
package eu.dallato.activity.draw;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import eu.dallato.activity.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class UploadImageAsyncTask extends AsyncTask<Object, Void, String> {	

	private PaintActivity activity;
	
	private ProgressDialog dialog;
	
	public UploadImageAsyncTask(PaintActivity activity) {
		this.activity = activity;
		// The dialog is created here, with the activity as its context, and only shown once
		// onPreExecute runs.
		dialog = new ProgressDialog(activity);
	}
	
	@Override
	protected void onPreExecute() {
		dialog.setMessage(activity.getString(R.string.paint_activity_uploading_image));	
		dialog.show();		
	}
	
	@Override
	protected String doInBackground(Object... paramsArr) {
		// params[0] is bitmap to upload
		// params[1] is filename
		// params[2] is word id
		Bitmap bmp = (Bitmap)paramsArr[0];	
		// Callers must pass exactly three arguments in this order, with the word id already a
		// String, which is why PaintActivity passes "" + wordId; a wrong type throws
		// ClassCastException here, outside the try block, so it does not become a null result.
		String filename = (String)paramsArr[1];
		String wordId = (String)paramsArr[2];
		
		// encode the bitmap to string
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so Bitmap.compress ignores the quality value 90.
		bmp.compress(Bitmap.CompressFormat.PNG, 90, baos);
		byte[] bytearr = baos.toByteArray();
		String bitmapString;
		// Android's Base64 class exists only from API 8 (Froyo); older devices fall back to
		// Base64Utility with flag 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
			bitmapString = Base64.encodeToString(bytearr,Base64.DEFAULT);
		} else {
			bitmapString = Base64Utility.encodeToString(bytearr,0);
		}
		// get the language from shared preferences to get lang specific dictionary from server		
		String lang = activity.getSharedPreferences("all_teams_playing", Context.MODE_PRIVATE).getString("dictionary_lang", "sk");
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
		
		nameValuePairs.add(new BasicNameValuePair("image",bitmapString));
		nameValuePairs.add(new BasicNameValuePair("filename",filename));
		nameValuePairs.add(new BasicNameValuePair("lang",lang));
		nameValuePairs.add(new BasicNameValuePair("wordId",wordId));
				
		try {
			String url = "https://charades.example/upload.php";
			
			SchemeRegistry schemeRegistry = new SchemeRegistry();
	        // Only https on port 443 is registered, so this connection manager can reach https
	        // URLs alone.
	        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			HttpParams httpParams = new BasicHttpParams();
	        ClientConnectionManager cm = new SingleClientConnManager(httpParams, schemeRegistry);
	        HttpClient httpclient = new DefaultHttpClient(cm, httpParams);
			
			HttpPost httppost = new HttpPost(url);
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// make POST request to the given URL
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			InputStreamReader isr = new InputStreamReader(is);
			StringBuilder sb = new StringBuilder();
			BufferedReader br = new BufferedReader(isr);

			// read the response
			String line;
			// Lines are joined without their line breaks, which suits a one-object JSON reply but
			// drops any newlines inside it.
			line = br.readLine();
			while (line != null) {
				sb = sb.append(line);
				line = br.readLine();
			}
			// return the response (json string with url of the uploaded image on server)
			return sb.toString();

		} catch (Exception e) {
			// Any exception, from the connection, the request or the read, is only logged, and
			// control falls through to the null return.
			Log.e("log_tag", "Error in http connection "+e.toString());
		}
		return null;

	}
	
	@Override
	protected void onPostExecute(String imageJson) { 
		if(dialog.isShowing()){ 
			dialog.dismiss(); 
		}
		// Runs on the UI thread, so the activity can show its error dialog or start the share
		// intent directly from this callback.
		activity.onAsyncTaskComplete(imageJson);
	}
}
