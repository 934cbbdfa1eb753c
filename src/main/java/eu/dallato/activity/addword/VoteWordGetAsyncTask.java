/*
 * Fetches the next vote for the stored dictionary language. onPreExecute shows a progress dialog.
 * The background call parses the server's JSON into a VoteBean, and onPostExecute passes it to
 * AcceptWordActivity, or reports a failure there instead.
 */
package eu.dallato.activity.addword;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import eu.dallato.activity.R;
import eu.dallato.activity.bean.ActivityEnum;
import eu.dallato.activity.bean.VoteBean;
import eu.dallato.activity.helper.ServerConnectHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the next vote of the chosen dictionary language.
 */
public class VoteWordGetAsyncTask extends AsyncTask<Void, Void, VoteBean> {

	/**
	 * Created in the constructor, so the task must be built on the main thread with a live
	 * activity.
	 */
	private ProgressDialog dialog;

	private AcceptWordActivity activity;

	public VoteWordGetAsyncTask(AcceptWordActivity activity) {
		this.activity = activity;
		this.dialog = new ProgressDialog(activity);
	}

	@Override
	protected void onPreExecute() {
		dialog.setMessage(activity.getString(R.string.loading));
		dialog.show();
	}

	@Override
	protected VoteBean doInBackground(Void... params) {
		String lang = activity.getSharedPreferences("all_teams_playing", Context.MODE_PRIVATE).getString("dictionary_lang", "sk");
		String httpReturn = ServerConnectHelper.openURL(activity, "https://words.example/api/vote_get.php?lang=" + lang, true);
		// A null reply, a status other than "OK" and a JSON error all give null, which
		// onPostExecute reports as a failure.
		if (httpReturn == null) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(httpReturn);
			if (!"OK".equals(json.getString("status"))) {
				return null;
			}
			JSONObject data = json.getJSONObject("data");
			// the server names the activities DRAW, VERB and PANT; no type means the word itself
			ActivityEnum type = null;
			// A missing, null or unknown type leaves the type null, so the vote is treated as one
			// on the word itself.
			if (!data.isNull("type")) {
				String typeString = data.getString("type");
				if ("DRAW".equals(typeString)) {
					type = ActivityEnum.DRAW;
				} else if ("VERB".equals(typeString)) {
					type = ActivityEnum.VERBAL;
				} else if ("PANT".equals(typeString)) {
					type = ActivityEnum.PANTOMIME;
				}
			}
			// "add" is optional; when it is absent, optBoolean gives false.
			return new VoteBean(data.getInt("id"), data.getString("word"), type, data.optBoolean("add"));
		} catch (JSONException e) {
			// if json could not be loaded - no vote
			return null;
		}
	}

	@Override
	protected void onPostExecute(VoteBean vote) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		// The dialog is dismissed before either callback runs.
		if (vote != null) {
			activity.onLoadingSuccessfull(vote);
		} else {
			activity.onLoadingFail();
		}
	}
}
