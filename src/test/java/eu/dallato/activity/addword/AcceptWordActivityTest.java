/*
 * Tests the screen for voting on words other users proposed: accepting, correcting or refusing a
 * word, then rating its points for each activity, and proposing a new word. Proposals and votes
 * are set up through send, which calls the server as the app's user, and each vote is checked as
 * the last path GameServer recorded. After a vote and its thank-you dialog the screen finishes and
 * starts itself again, so next builds the follow-up screen from that intent.
 */
package eu.dallato.activity.addword;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import eu.dallato.activity.AppTestBase;
import eu.dallato.activity.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

public class AcceptWordActivityTest extends AppTestBase {

	/**
	 * nanoTime gives each test instance its own language code.
	 */
	private final String lang = "t" + System.nanoTime();
	/**
	 * Id of the last word open proposed; the votes in the tests refer to it.
	 */
	private int id;

	// A fresh language per test, so vote_get sees only this test's proposals.
	private AcceptWordActivity open(String... words) throws Exception {
		setLang(lang);
		for (String w : words)
			id = new JSONObject(send("add_word.php?word=" + w + "&d=3&v=4&p=5&lang=" + lang)).getInt("id");
		return start(null);
	}

	private static AcceptWordActivity start(Intent intent) {
		AcceptWordActivity a = Robolectric.buildActivity(AcceptWordActivity.class, intent).setup().get();
		// idle lets the screen's loading finish on the main looper before the checks.
		idle();
		return a;
	}

	private static AcceptWordActivity next(Activity a) {
		// The screen must have finished itself before it is rebuilt from the intent it started.
		assertTrue(a.isFinishing());
		return start(shadowOf(a).getNextStartedActivity());
	}

	private static String last() {
		List<String> r = GameServer.requests();
		return r.get(r.size() - 1);
	}

	private static AlertDialog addWord(Activity a, String word) {
		click(a, R.id.accept_word_btn_addWord);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.addWordDialogText)).setText(word);
		return dialog;
	}

	@Test
	public void wordVoteAcceptedThenItsActivitiesAreVoted() throws Exception {
		AcceptWordActivity a = open("apple");
		assertEquals("Vote on new words (" + lang.toUpperCase() + ")", text(a, R.id.activity_accept_word_title));
		assertEquals("apple", text(a, R.id.accept_word_word_TV));
		// A word not yet accepted shows only the word part; the activity part stays hidden.
		assertEquals(View.GONE, a.findViewById(R.id.accept_word_activitiesLayout).getVisibility());
		click(a, R.id.accept_word_btn_accept);
		assertEquals("Accept the word \"apple\"?", dialogMessage());
		clickDialog(BUTTON_POSITIVE);
		// Accepting is a WORD vote with no value.
		assertTrue(last(), last().startsWith("/api/vote_do.php?id=" + id + "&type=WORD&uid="));
		assertEquals("Thank you for your vote.", dialogMessage());
		clickDialog(BUTTON_POSITIVE);
		// Once the word is accepted, the next vote is on its activities, starting with Drawing,
		// and the word part is hidden.
		a = next(a);
		assertEquals("Drawing", text(a, R.id.accept_word_activity));
		assertEquals(View.GONE, a.findViewById(R.id.accept_word_wordLayout).getVisibility());
	}

	@Test
	public void repairNeedsThreeCharacters() throws Exception {
		AcceptWordActivity a = open("aple");
		EditText edit = a.findViewById(R.id.accept_word_edit);
		// Two characters are refused before anything is sent.
		edit.setText("ab");
		int sent = GameServer.requests().size();
		click(a, R.id.accept_word_btn_repair);
		assertEquals("The correction of \"aple\" must have at least 3 characters, \"ab\" has fewer.", dialogMessage());
		assertTrue(a.findViewById(R.id.accept_word_btn_accept).isEnabled());
		edit.setText("red apple");
		// Typing a correction disables Accept, leaving only the repair vote.
		assertFalse(a.findViewById(R.id.accept_word_btn_accept).isEnabled());
		click(a, R.id.accept_word_btn_repair);
		// The length check and the confirmation both come before any request.
		assertEquals(sent, GameServer.requests().size());
		assertEquals("Replace \"aple\" with \"red apple\"?", dialogMessage());
		clickDialog(BUTTON_POSITIVE);
		// A correction is a WORD vote with the new text as value, form-encoded.
		assertTrue(last(), last().startsWith("/api/vote_do.php?id=" + id + "&type=WORD&value=red+apple&uid="));
		clickDialog(BUTTON_POSITIVE);
		// The next screen shows the corrected word.
		assertEquals("red apple", text(next(a), R.id.accept_word_word_TV));
	}

	@Test
	public void deniedWordLeavesNoVote() throws Exception {
		AcceptWordActivity a = open("pear");
		click(a, R.id.accept_word_btn_deny);
		assertEquals("Refuse the word \"pear\"?", dialogMessage());
		clickDialog(BUTTON_POSITIVE);
		// Refusing uses vote_deny rather than a typed vote.
		assertTrue(last(), last().startsWith("/api/vote_deny.php?id=" + id + "&uid="));
		clickDialog(BUTTON_POSITIVE);
		assertEquals(View.GONE, next(a).findViewById(R.id.accept_word_SuccessLayout).getVisibility());
	}

	@Test
	public void activityVotesSendTheirPoints() throws Exception {
		open("melon", "lemon");
		// Both words are accepted directly on the server, so the screen opens on their activity
		// votes.
		send("vote_do.php?type=WORD&id=" + (id - 1));
		send("vote_do.php?type=WORD&id=" + id);
		AcceptWordActivity a = start(null);
		// btn0 marks the activity as unsuited and sends value 0.
		int[] buttons = {R.id.accept_word_btn3, R.id.accept_word_btn4, R.id.accept_word_btn5, R.id.accept_word_btn0};
		String[] asked = {"Give \"melon\" 3 points for Draw?", "Give \"melon\" 4 points for Describe?",
				"Give \"melon\" 5 points for Mime?", "Is \"lemon\" not suited to Draw?"};
		String[] sent = {"DRAW&value=3", "VERB&value=4", "PANT&value=5", "DRAW&value=0"};
		// melon gets Draw 3, Describe 4 and Mime 5 in that order; then lemon's Draw is rated 0,
		// leaving lemon's Describing as the next vote.
		for (int i = 0; i < 4; i++) {
			click(a, buttons[i]);
			assertEquals(asked[i], dialogMessage());
			clickDialog(BUTTON_POSITIVE);
			assertTrue(last(), last().contains("&type=" + sent[i] + "&uid="));
			clickDialog(BUTTON_POSITIVE);
			a = next(a);
		}
		assertEquals("Describing", text(a, R.id.accept_word_activity));
	}

	@Test
	public void editTurnsAnActivityVoteIntoAWordVote() throws Exception {
		open("kiwi");
		send("vote_do.php?type=WORD&id=" + id);
		AcceptWordActivity a = start(null);
		// Edit sends nothing and restarts the screen on the word part, so the correction becomes a
		// WORD vote.
		click(a, R.id.accept_word_btn_editWord);
		int sent = GameServer.requests().size();
		a = next(a);
		assertEquals(sent, GameServer.requests().size());
		assertEquals(View.GONE, a.findViewById(R.id.accept_word_activitiesLayout).getVisibility());
		((EditText) a.findViewById(R.id.accept_word_edit)).setText("kiwis");
		click(a, R.id.accept_word_btn_repair);
		clickDialog(BUTTON_POSITIVE);
		assertTrue(last(), last().contains("id=" + id + "&type=WORD&value=kiwis&"));
	}

	@Test
	public void nextBringsAnotherVote() throws Exception {
		// The fresh language has no proposals here.
		AcceptWordActivity a = open();
		assertEquals(View.GONE, a.findViewById(R.id.accept_word_SuccessLayout).getVisibility());
		// A word proposed after the screen opened is shown after next.
		send("add_word.php?word=fig&lang=" + lang);
		click(a, R.id.accept_word_next);
		assertEquals("fig", text(next(a), R.id.accept_word_word_TV));
	}

	@Test
	public void proposeNeedsThreeCharactersAndTellsFailure() throws Exception {
		AcceptWordActivity a = open();
		// The padded word trims to two letters and is refused.
		addWord(a, " go ");
		clickDialog(BUTTON_POSITIVE);
		assertEquals("The word must have at least 3 characters.", dialogMessage());
		AlertDialog dialog = addWord(a, "sun dial");
		((RatingBar) dialog.findViewById(R.id.addWordDialogRatingDraw)).setRating(1);
		((RatingBar) dialog.findViewById(R.id.addWordDialogRatingPant)).setRating(3);
		int sent = GameServer.requests().size();
		clickDialog(BUTTON_POSITIVE);
		// Exactly one request per proposal.
		assertEquals(sent + 1, GameServer.requests().size());
		assertTrue(last(), last().startsWith("/api/add_word.php?word=sun+dial&d=3&v=0&p=5&lang=" + lang + "&uid="));
		assertEquals("The word was sent. Thank you.", ShadowToast.getTextOfLatestToast());
		// the server refuses a malformed query
		setLang("%");
		addWord(a, "sun dial");
		clickDialog(BUTTON_POSITIVE);
		assertEquals("Could not connect to the server.", ShadowToast.getTextOfLatestToast());
	}
}
