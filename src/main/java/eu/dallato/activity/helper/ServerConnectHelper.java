package eu.dallato.activity.helper;

import android.content.Context;

import eu.dallato.activity.db.DbHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET requests to the game's server.
 */
public class ServerConnectHelper {

	/**
	 * Returns the body as UTF-8, or null on any failure or a status other than 200. With withUid
	 * the app user id goes into the query as uid.
	 */
	public static String openURL(Context context, String url, boolean withUid) {
		if (withUid) {
			url += (url.contains("?") ? "&" : "?") + "uid=" + new DbHelper(context).getAppUIDFromConfigTable();
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = is.read(buffer)) != -1) {
				body.write(buffer, 0, read);
			}
			is.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * True when the reply is JSON whose status is "OK".
	 */
	public static boolean isStatusOk(String httpReturn) {
		if (httpReturn == null) {
			return false;
		}
		try {
			return "OK".equals(new JSONObject(httpReturn).getString("status"));
		} catch (JSONException e) {
			return false;
		}
	}
}
