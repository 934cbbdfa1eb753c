/*
 * Sends a vote to the server. getScript names the script the query goes to. Subclasses such as
 * VoteWordDenyAsyncTask override it, and the rest of the task is shared. The result calls back
 * onSendingSuccessfull or onSendingFail of the AcceptWordActivity given at construction.
 */
package eu.dallato.activity.addword;

import android.os.AsyncTask;

import eu.dallato.activity.helper.ServerConnectHelper;

/**
 * Sends a vote; the execute argument is the query, e.g. "id=20000&type=WORD".
 */
public class VoteWordDoAsyncTask extends AsyncTask<String, Void, Boolean> {

	private AcceptWordActivity activity;

	public VoteWordDoAsyncTask(AcceptWordActivity activity) {
		this.activity = activity;
	}

	/**
	 * Overridden to send the same query to another script.
	 */
	protected String getScript() {
		return "vote_do.php";
	}

	@Override
	protected Boolean doInBackground(String... query) {
		String httpReturn = ServerConnectHelper.openURL(activity, "https://words.example/api/" + getScript() + "?" + query[0], true);
		return ServerConnectHelper.isStatusOk(httpReturn);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// Both outcomes are reported to the activity, on the main thread.
		if (result) {
			activity.onSendingSuccessfull();
		} else {
			activity.onSendingFail();
		}
	}
}
