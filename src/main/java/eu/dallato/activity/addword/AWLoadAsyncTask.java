/*
 * Fetches a list of recommended words from the server on a background thread and shows it in the
 * hosting ListActivity. onPreExecute shows a progress dialog, and doInBackground builds the
 * request from the first execute argument. It parses the JSON reply into RecommendWordBean objects
 * stored in the words field. onPostExecute dismisses the dialog, then either installs a
 * RecWordItemAdapter over those words or shows an error toast.
 */
package eu.dallato.activity.addword;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import eu.dallato.activity.R;
import eu.dallato.activity.bean.RecommendWordBean;
import eu.dallato.activity.helper.ServerConnectHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load pending words into list.
 * 
 */
public class AWLoadAsyncTask extends AsyncTask<String, Void, Boolean> {

	/**
	 * Created in the constructor with the activity as context, so it already exists when
	 * onPreExecute shows it.
	 */
	private ProgressDialog dialog;

	/**
	 * Filled by doInBackground and read only by onPostExecute, after the background work has
	 * returned.
	 */
	private List<RecommendWordBean> words;

	private ListActivity activity;

	public AWLoadAsyncTask(ListActivity activity) {
		this.activity = activity;
		this.dialog = new ProgressDialog(activity);
	}

	@Override
	protected void onPreExecute() {
		dialog.setMessage(activity.getString(R.string.loading));
		dialog.show();
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		boolean returnStatus = false;
		// Only the first argument is used, and it is appended to the query as given, so execute
		// must be called with at least one argument.
		String param = "rec_pending.php?q=" + arg0[0];
		words = new ArrayList<>();

		String httpReturn = ServerConnectHelper.openURL(activity, "https://words.example/api/" + param, true);
		// A null reply from openURL is treated as a failure, so onPostExecute shows the error
		// toast.
		if (httpReturn == null) {
			return returnStatus;
		}
		try {
			JSONObject json = new JSONObject(httpReturn);
			String status = json.getString("status");
			// A parsed reply whose status is anything other than "OK" still counts as a failure. A
			// reply without a status key throws JSONException, which is caught below.
			if ("OK".equals(status)) {
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject tmp = array.getJSONObject(i);
					String word = null;
					if (!tmp.isNull("word")) {
						word = tmp.getString("word");
					}
					// Null or absent counts become "-", and present ones get "b" appended, so d =
					// 3 becomes "3b".
					String draw = "-";
					if (!tmp.isNull("d")) {
						draw = tmp.getString("d") + "b";
					}
					String verbal = "-";
					if (!tmp.isNull("v")) {
						verbal = tmp.getString("v") + "b";
					}
					String pantomime = "-";
					if (!tmp.isNull("p")) {
						pantomime = tmp.getString("p") + "b";
					}
					String altWord = "-";
					// Each alternative value defaults to its main value, so with no a_d key
					// altDraw stays equal to draw, for example "3b".
					String altDraw = draw;
					String altVerbal = verbal;
					String altPantomime = pantomime;
					// Becomes true if any one of the four alternative keys is non-null.
					boolean alternativeConnected = false;
					if (!tmp.isNull("a_word")) {
						altWord = tmp.getString("a_word");
						alternativeConnected = true;
					}
					if (!tmp.isNull("a_d")) {
						altDraw = tmp.getString("a_d");
						// Unlike the main counts, an alternative of "0" becomes "-" instead of
						// "0b".
						if (altDraw.equals("0")) {
							altDraw = "-";
						} else {
							altDraw = altDraw + "b";
						}
						alternativeConnected = true;
					}
					if (!tmp.isNull("a_v")) {
						altVerbal = tmp.getString("a_v");
						if (altVerbal.equals("0")) {
							altVerbal = "-";
						} else {
							altVerbal = altVerbal + "b";
						}
						alternativeConnected = true;
					}
					if (!tmp.isNull("a_p")) {
						altPantomime = tmp.getString("a_p");
						if (altPantomime.equals("0")) {
							altPantomime = "-";
						} else {
							altPantomime = altPantomime + "b";
						}
						alternativeConnected = true;
					}
					String note = null;
					if (!tmp.isNull("note")) {
						note = tmp.getString("note");
					}
					String lastManGuid = null;
					if (!tmp.isNull("f_d")) {
						lastManGuid = tmp.getString("f_d");
					}
					words.add(new RecommendWordBean(word, draw, verbal, pantomime, altWord, altDraw, altVerbal, altPantomime,
							lastManGuid, note, alternativeConnected));
				}
				// Set only after every entry parsed. A JSONException partway through leaves it
				// false, so the partly filled list is never shown.
				returnStatus = true;
			}
		} catch (JSONException e) {
			// if json could not be loaded - return false
		}

		return returnStatus;
	}

	/**
	 * Show loaded words if loading ok.
	 */
	protected void onPostExecute(Boolean result) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (result) {
			RecWordItemAdapter adapter = new RecWordItemAdapter(activity, R.layout.row_addword_pending, words);
			activity.setListAdapter(adapter);
			adapter.notifyDataSetChanged();
			// An empty but successful result still sets the adapter, and adds a footer with the
			// no-record text so the list is not blank.
			if (words.size() == 0) {
				TextView tv = new TextView(activity);
				tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));
				tv.setText(activity.getString(R.string.no_record));
				activity.getListView().addFooterView(tv);
			}
		} else {
			Toast.makeText(activity, activity.getString(R.string.loading_error), Toast.LENGTH_LONG).show();
		}
	}
}
