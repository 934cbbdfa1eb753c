/*
 * Tests the menu of the word-proposal section, the store link for removing ads, and the lists of
 * one's proposals by state. Proposals and votes are set up directly through send in language t0;
 * then PendingWordsListActivity is opened with a list type, I, A, F or D, and its rows are read
 * back through its adapter.
 */
package eu.dallato.activity.addword;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import eu.dallato.activity.AppTestBase;
import eu.dallato.activity.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddWordActivityTest extends AppTestBase {

	// Proposes a word as this test's user (d=3, v unrated, p=5), then sends the votes.
	private static int propose(String word, String... votes) throws Exception {
		int id = new JSONObject(send("add_word.php?word=" + word + "&d=3&v=0&p=5&lang=t0")).getInt("id");
		for (String v : votes)
			send("vote_do.php?id=" + id + "&type=" + v);
		return id;
	}

	private static ListView list(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingWordsListActivity.class);
		Activity a = Robolectric.buildActivity(PendingWordsListActivity.class,
				intent.putExtra("PendingWordsListActivity.ListType", type)).setup().get();
		idle();
		return a.findViewById(android.R.id.list);
	}

	/**
	 * Joins the text of the given views in one row with spaces; a view hidden itself or through
	 * its parent reads as GONE.
	 */
	private static String row(ListView list, int position, int... views) {
		View row = list.getAdapter().getView(position, null, list);
		StringBuilder b = new StringBuilder();
		for (int view : views) {
			TextView v = row.findViewById(view);
			boolean shown = v.getVisibility() == View.VISIBLE && ((View) v.getParent()).getVisibility() == View.VISIBLE;
			b.append(shown ? v.getText() : "GONE").append(' ');
		}
		return b.toString().trim();
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		Activity a = Robolectric.buildActivity(AddWordActivity.class).setup().get();
		ListView menu = a.findViewById(R.id.addWordActionListView);
		assertEquals(8, menu.getCount());
		// Position 1 shows the rules dialog; positions 2 to 7 open screens.
		menu.performItemClick(null, 1, 0);
		assertEquals(a.getString(R.string.dialog_addword_rules), dialogMessage());
		int[] labels = {R.string.addWordAddNewWord, R.string.addWordRemoveAdv, R.string.addWordShowPending,
				R.string.addWordShowAccepted, R.string.addWordShowFinished, R.string.addWordShowDeclined};
		Class<?>[] screens = {AcceptWordActivity.class, RemoveAdsActivity.class, PendingWordsListActivity.class,
				PendingWordsListActivity.class, PendingWordsListActivity.class, PendingWordsListActivity.class};
		// Only the four list screens get a list type; the other screens get none.
		String[] types = {null, null, "I", "A", "F", "D"};
		for (int i = 0; i < 6; i++) {
			assertEquals(a.getString(labels[i]), menu.getItemAtPosition(i + 2));
			menu.performItemClick(null, i + 2, 0);
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(types[i], started.getStringExtra("PendingWordsListActivity.ListType"));
		}
	}

	@Test
	public void removeAdsOpensTheStore() {
		Activity a = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
		a.findViewById(R.id.removeAdsBtn).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=eu.dallato.activity.noads", started.getDataString());
	}

	@Test
	public void listsShowTheProposalsInEachState() throws Exception {
		// The four proposals end in different states: no votes (I), word accepted (A), word and
		// all three activities voted (F), refused (D).
		propose("waiting");
		propose("taken", "WORD");
		propose("done", "WORD", "DRAW&value=3", "VERB&value=4", "PANT&value=5");
		send("vote_deny.php?id=" + propose("refused"));
		String[] types = {"I", "A", "F", "D"};
		String[] words = {"waiting", "taken", "done", "refused"};
		for (int i = 0; i < 4; i++) {
			ListView list = list(types[i]);
			// Each list holds only the proposal in its state.
			assertEquals(1, list.getCount());
			assertEquals(words[i], row(list, 0, R.id.recWordName));
		}
	}

	@Test
	public void rowsFormatCountsAndAlternatives() throws Exception {
		propose("lamp", "WORD");
		propose("sofa", "WORD&value=couch", "DRAW&value=4", "VERB&value=0");
		ListView list = list("A");
		int[] views = {R.id.recWordName, R.id.recWordDraw, R.id.recWordVerbal, R.id.recWordPant, R.id.recWordAltName,
				R.id.recWordAltDraw, R.id.recWordAltVerbal, R.id.recWordAltPant, R.id.recWordNote};
		// lamp's d=3 and p=5 show as 3b and 5b and v=0 as a dash; with no alternative votes the
		// alternative fields and the note are hidden.
		assertEquals("lamp 3b - 5b GONE GONE GONE GONE GONE", row(list, 0, views));
		// sofa's WORD vote with a value gives the alternative name couch; its alternative points
		// show the votes DRAW 4 and VERB 0, with Mime still 5 from the proposal.
		assertEquals("sofa 3b - 5b couch 4b - 5b GONE", row(list, 1, views));
	}

	@Test
	public void emptyListShowsNoRecordAndRefusedLoadAnError() {
		ListView list = list("F");
		// An empty list shows a single footer reading No records.
		assertEquals(1, list.getFooterViewsCount());
		assertEquals("No records.", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		// The server refuses the unknown type X, giving the load-error toast.
		list("X");
		assertEquals("Loading failed. Check your connection.", ShadowToast.getTextOfLatestToast());
	}
}
