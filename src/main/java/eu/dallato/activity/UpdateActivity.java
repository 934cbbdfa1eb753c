/*
 * Downloads the word list of the stored dictionary language and merges it into the local database.
 * A confirmation dialog comes first unless the intent sets "ignoreQuestion". UpdateAsyncTask shows
 * a progress dialog, fetches and parses the JSON in the background, and splits the words by the
 * highest id already stored: higher ids are inserted, the rest updated. It shuffles the deck when
 * any word was added, then reports the new word count or an error in the text view.
 */
package eu.dallato.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import eu.dallato.activity.bean.WordBean;
import eu.dallato.activity.db.DbHelper;
import eu.dallato.activity.helper.ServerConnectHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the dictionary of the chosen language: new words are added, known ones updated.
 */
public class UpdateActivity extends Activity {

	/**
	 * Used both by the background work and by onPostExecute for the final word count.
	 */
	DbHelper db = new DbHelper(this);

	String lang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);

		// Read once here; the same value names the download and the result text.
		lang = getSharedPreferences("all_teams_playing", MODE_PRIVATE).getString("dictionary_lang", "sk");

		findViewById(R.id.updateBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Callers setting this extra skip the question and download at once.
		if (getIntent().getBooleanExtra("ignoreQuestion", false)) {
			new UpdateAsyncTask().execute();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.update_question, lang.toUpperCase()));
			builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					new UpdateAsyncTask().execute();
				}
			});
			builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Declining closes the screen without loading anything.
					finish();
				}
			});
			builder.create().show();
		}
	}

	/**
	 * Reads words.php of the language; the result is false when nothing could be loaded.
	 */
	private class UpdateAsyncTask extends AsyncTask<Void, Void, Boolean> {

		/**
		 * Built together with the task, so it belongs to this activity instance.
		 */
		private ProgressDialog dialog = new ProgressDialog(UpdateActivity.this);

		@Override
		protected void onPreExecute() {
			dialog.setMessage(getString(R.string.loading));
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			String httpReturn = ServerConnectHelper.openURL(UpdateActivity.this, "https://words.example/api/words.php?lang=" + lang, false);
			// A null reply from openURL counts as a failed load.
			if (httpReturn == null) {
				return false;
			}
			List<WordBean> newWords = new ArrayList<>();
			List<WordBean> changedWords = new ArrayList<>();
			try {
				JSONObject json = new JSONObject(httpReturn);
				// Any status other than "OK" fails before anything is written.
				if (!"OK".equals(json.getString("status"))) {
					return false;
				}
				// Ids up to this value are taken as already stored.
				int lastWordId = db.getLastWordId(lang);
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject tmp = array.getJSONObject(i);
					// A JSON null for d, v or p keeps that point count null. run starts at 0,
					// random is drawn from 0 to 8999, and active is 1 when the key is absent.
					WordBean word = new WordBean(tmp.getInt("id"), lang, tmp.getString("name"),
							tmp.isNull("d") ? null : tmp.getInt("d"),
							tmp.isNull("v") ? null : tmp.getInt("v"),
							tmp.isNull("p") ? null : tmp.getInt("p"),
							0, new Random().nextInt(9000), tmp.optInt("active", 1));
					// With lastWordId 500, word 501 is inserted and word 42 is updated.
					if (word.getId() > lastWordId) {
						newWords.add(word);
					} else {
						changedWords.add(word);
					}
				}
			} catch (JSONException e) {
				// Writes happen only after the whole array parsed, so a JSON error leaves the
				// database untouched.
				return false;
			}
			db.insertWords(newWords);
			db.updateWords(changedWords);
			// new words are shaken in among the others, as the upgrade of the database does
			if (!newWords.isEmpty()) {
				db.shakeCards();
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Dismissed only while showing.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			TextView tv = (TextView) findViewById(R.id.updateTV);
			if (result) {
				tv.setText(getString(R.string.update_done, lang.toUpperCase(), db.getCountOfWords(lang)));
			} else {
				tv.setText(R.string.loading_error);
			}
		}
	}
}
