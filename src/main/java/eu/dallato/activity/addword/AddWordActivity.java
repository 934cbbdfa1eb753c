/*
 * Menu screen for the word-adding features: seven action labels in a ListView below an inflated
 * header. A tap either shows the rules dialog or starts another activity. The last four entries
 * all open PendingWordsListActivity, each with its own ListType code.
 */
package eu.dallato.activity.addword;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import eu.dallato.activity.R;

public class AddWordActivity extends FragmentActivity {

	EditText wordET;
	RatingBar ratingDraw, ratingVerbal, ratingPant;
	String androidId;
	/**
	 * Holds this activity so the anonymous listeners can use it as a Context.
	 */
	AddWordActivity thisInstance = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_word);

		wordET = (EditText) findViewById(R.id.addWordDialogText);
		ratingDraw = (RatingBar) findViewById(R.id.addWordDialogRatingDraw);
		ratingVerbal = (RatingBar) findViewById(R.id.addWordDialogRatingVerbal);
		ratingPant = (RatingBar) findViewById(R.id.addWordDialogRatingPant);

		androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		LinearLayout header = (LinearLayout) this.getLayoutInflater().inflate(R.layout.activity_add_word_header, null);
		ListView lv = (ListView) findViewById(R.id.addWordActionListView);
		// Adding the header shifts every item's list position up by one, which the click handler
		// below relies on.
		lv.addHeaderView(header);

		// The item order must match the click branches: index i is at position i + 1. For example,
		// addWordShowPending at index 3 is position 4 and opens the list with ListType "I".
		final String[] array = new String[7];
		array[0] = getString(R.string.addWordShowRules);
		array[1] = getString(R.string.addWordAddNewWord);
		array[2] = getString(R.string.addWordRemoveAdv);
		array[3] = getString(R.string.addWordShowPending);
		array[4] = getString(R.string.addWordShowAccepted);
		array[5] = getString(R.string.addWordShowFinished);
		array[6] = getString(R.string.addWordShowDeclined);

		final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.add_word_listview, R.id.addWordLVLabel, array);
		lv.setAdapter(adapter);
		// position 0 is the header view, so the items start at position 1
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Position 0 is the header and matches no branch, so tapping it does nothing.
				if (position == 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(thisInstance);
					builder.setMessage(getString(R.string.dialog_addword_rules));
					builder.setTitle(R.string.dialog_addword_rules_title);
					builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				} else if (position == 2) {
					// start activity to accept/reject new pending words
					Intent intent = new Intent(thisInstance, AcceptWordActivity.class);
					startActivity(intent);
				} else if (position == 3) {
					// start activity to remove advertisements
					Intent intent = new Intent(thisInstance, RemoveAdsActivity.class);
					startActivity(intent);
				} else if (position == 4) {
					// start activity to display pending words
					Intent intent = new Intent(thisInstance, PendingWordsListActivity.class);
					// The four list entries pass "I", "A", "F" and "D" in the order of the
					// pending, accepted, finished and declined labels.
					intent.putExtra("PendingWordsListActivity.ListType", "I");
					startActivity(intent);
				} else if (position == 5) {
					Intent intent = new Intent(thisInstance, PendingWordsListActivity.class);
					intent.putExtra("PendingWordsListActivity.ListType", "A");
					startActivity(intent);
				} else if (position == 6) {
					Intent intent = new Intent(thisInstance, PendingWordsListActivity.class);
					intent.putExtra("PendingWordsListActivity.ListType", "F");
					startActivity(intent);
				} else if (position == 7) {
					Intent intent = new Intent(thisInstance, PendingWordsListActivity.class);
					intent.putExtra("PendingWordsListActivity.ListType", "D");
					startActivity(intent);
				}
			}
		});
	}
}
