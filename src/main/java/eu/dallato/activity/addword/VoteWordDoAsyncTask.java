package eu.dallato.activity.addword;

import android.os.AsyncTask;

import eu.dallato.activity.helper.ServerConnectHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a vote; the execute argument is the query, e.g. "id=20000&type=WORD".
 */
public class VoteWordDoAsyncTask extends AsyncTask<String, Void, Boolean> {

	private AcceptWordActivity activity;

	public VoteWordDoAsyncTask(AcceptWordActivity activity) {
		this.activity = activity;
	}

	protected String getScript() {
		return "vote_do.php";
	}

	@Override
	protected Boolean doInBackground(String... query) {
		String httpReturn = ServerConnectHelper.openURL(activity, "https://words.example/api/" + getScript() + "?" + query[0], true);
		if (httpReturn == null) {
			return false;
		}
		try {
			return "OK".equals(new JSONObject(httpReturn).getString("status"));
		} catch (JSONException e) {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			activity.onSendingSuccessfull();
		} else {
			activity.onSendingFail();
		}
	}
}
