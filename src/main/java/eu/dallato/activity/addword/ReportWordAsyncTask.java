/*
 * Reports a word the team saw on the card, with a comment the caller has already URL-encoded. The
 * background call adds the stored dictionary language and sends id, language and comment.
 * onPostExecute toasts whether the server answered OK.
 */
package eu.dallato.activity.addword;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import eu.dallato.activity.CardActivity;
import eu.dallato.activity.R;
import eu.dallato.activity.helper.ServerConnectHelper;

/**
 * Reports a word of the deck with the user's comment; the execute argument is the word id.
 */
public class ReportWordAsyncTask extends AsyncTask<Integer, Void, Boolean> {

	private CardActivity activity;

	/**
	 * Goes into the query unchanged, so it must be encoded before the constructor.
	 */
	private String encodedComment;

	public ReportWordAsyncTask(CardActivity activity, String encodedComment) {
		this.activity = activity;
		this.encodedComment = encodedComment;
	}

	@Override
	protected Boolean doInBackground(Integer... wordId) {
		// Language read when the task runs, with the same default "sk" as elsewhere.
		String lang = activity.getSharedPreferences("all_teams_playing", Context.MODE_PRIVATE).getString("dictionary_lang", "sk");
		String httpReturn = ServerConnectHelper.openURL(activity, "https://words.example/api/report.php?id=" + wordId[0]
				+ "&lang=" + lang + "&comment=" + encodedComment, true);
		return ServerConnectHelper.isStatusOk(httpReturn);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// Runs on the main thread, so the toast can be shown here.
		Toast.makeText(activity, result ? R.string.card_report_sent : R.string.addWordDialog_connectionError,
				Toast.LENGTH_SHORT).show();
	}
}
