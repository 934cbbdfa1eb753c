/*
 * Shows the user's proposals of one state. The "PendingWordsListActivity.ListType" extra selects
 * the title: A, F and D have their own, and any other value, null included, gets the pending
 * title. The same type string, possibly null, goes to AWLoadAsyncTask together with this activity.
 */
package eu.dallato.activity.addword;

import android.app.ListActivity;
import android.os.Bundle;

import eu.dallato.activity.R;

/**
 * The user's proposals in one state: I pending, A accepted, F finished, D refused.
 */
public class PendingWordsListActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String type = getIntent().getStringExtra("PendingWordsListActivity.ListType");
		if ("A".equals(type)) {
			setTitle(R.string.addWordShowAccepted);
		} else if ("F".equals(type)) {
			setTitle(R.string.addWordShowFinished);
		} else if ("D".equals(type)) {
			setTitle(R.string.addWordShowDeclined);
		} else {
			setTitle(R.string.addWordShowPending);
		}

		// The type is passed unchanged, also when it matched no known state.
		new AWLoadAsyncTask(this).execute(type);
	}
}
