/*
 * Dialog for proposing a word. The user types the word and rates it with stars for drawing, verbal
 * and pantomime. Send checks the trimmed length and URL-encodes the word. It turns the stars into
 * points with toPoints, adds the stored dictionary language, and passes the query to
 * AddWordAsyncTask. The task sends it in the background and toasts whether the server answered OK.
 * Cancel does nothing beyond closing.
 */
package eu.dallato.activity.addword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import eu.dallato.activity.R;
import eu.dallato.activity.helper.ServerConnectHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Proposes a new word with its points for each activity.
 */
public class AddWordDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Inflated without a parent, as the builder sets it as the dialog's view.
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_word, null);

		final EditText wordET = view.findViewById(R.id.addWordDialogText);
		final RatingBar ratingDraw = view.findViewById(R.id.addWordDialogRatingDraw);
		final RatingBar ratingVerbal = view.findViewById(R.id.addWordDialogRatingVerbal);
		final RatingBar ratingPant = view.findViewById(R.id.addWordDialogRatingPant);

		builder.setTitle(R.string.addWordDialog_title);
		builder.setView(view)
				.setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Words under 3 characters only show a notice, nothing is sent.
						if (wordET.getText().toString().trim().length() < 3) {
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setMessage(R.string.addWordDialog_shortWord);
							builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {}
							});
							builder.create().show();
						} else {
							try {
								// Same preference file and default "sk" as the card and update
								// screens.
								String lang = getActivity().getSharedPreferences("all_teams_playing", Context.MODE_PRIVATE)
										.getString("dictionary_lang", "sk");
								// The query looks like "word=...&d=4&v=0&p=5&lang=sk"; only the
								// word is URL-encoded.
								new AddWordAsyncTask(getActivity()).execute("word="
										+ URLEncoder.encode(wordET.getText().toString().trim(), "UTF-8")
										+ "&d=" + toPoints(ratingDraw) + "&v=" + toPoints(ratingVerbal) + "&p=" + toPoints(ratingPant)
										+ "&lang=" + lang);
							} catch (UnsupportedEncodingException e) {
								// If UTF-8 encoding fails, the same toast as for a connection
								// error is shown and nothing is sent.
								Toast.makeText(getActivity(), R.string.addWordDialog_connectionError, Toast.LENGTH_SHORT).show();
							}
						}
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});

		return builder.create();
	}

	/**
	 * One to three stars give 3, 4 or 5 points; no star means the word does not suit the activity.
	 */
	private int toPoints(RatingBar rating) {
		// Ratings are rounded to whole stars: 2.4 gives 2 stars, which gives 4 points; 0 stars
		// gives 0.
		int stars = Math.round(rating.getRating());
		return stars == 0 ? 0 : stars + 2;
	}

	/**
	 * Sends the proposal; the execute argument is the query.
	 */
	private static class AddWordAsyncTask extends AsyncTask<String, Void, Boolean> {

		/**
		 * The activity reads the connection and shows the toast after the dialog has closed.
		 */
		private Activity activity;

		AddWordAsyncTask(Activity activity) {
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(String... query) {
			String httpReturn = ServerConnectHelper.openURL(activity, "https://words.example/api/add_word.php?" + query[0], true);
			// isStatusOk decides the result from the raw reply, which may be null.
			return ServerConnectHelper.isStatusOk(httpReturn);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			Toast.makeText(activity, result ? R.string.addWordDialog_sent : R.string.addWordDialog_connectionError,
					Toast.LENGTH_SHORT).show();
		}
	}
}
