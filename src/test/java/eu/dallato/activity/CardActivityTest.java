/*
 * Robolectric tests for the card screen: the team and activity shown, picking a word by chosen
 * points, the round's countdown, reporting a word, and passing the remaining time and picture to
 * the drawing screen and back. Each test seeds two teams before building CardActivity, and team 1,
 * Red, takes the turn with the given activity. Time moves only when the test advances the main
 * looper with idleFor. Server requests are checked against the list of paths GameServer records.
 */
package eu.dallato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import eu.dallato.activity.bean.ActivityEnum;
import eu.dallato.activity.bean.WordBean;
import eu.dallato.activity.db.DbHelper;
import eu.dallato.activity.draw.PaintActivity;
import eu.dallato.activity.draw.SerializedEvents;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

public class CardActivityTest extends AppTestBase {

	private final DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());

	private ActivityController<CardActivity> controller;

	/**
	 * Team 1 gets score 0 and the given next activity; setup() runs create, start and resume
	 * before the checks.
	 */
	private CardActivity card(ActivityEnum activity) {
		db.addTeam(1, "Red");
		db.addTeam(2, "Blue");
		db.updateScoreAndActivity(1, 0, activity);
		controller = Robolectric.buildActivity(CardActivity.class).setup();
		return controller.get();
	}

	/**
	 * The view holds only the word's text, so the word is found by matching its name among the sk
	 * rows; no match fails with the shown text as the message.
	 */
	private WordBean shownWord(Activity a) {
		for (WordBean w : db.getAllWords()) {
			if (w.getLang().equals("sk") && w.getName().equals(text(a, R.id.cardWordTV))) {
				return w;
			}
		}
		throw new AssertionError(text(a, R.id.cardWordTV));
	}

	private static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void showsTheTeamsActivityAndAWordOfTheChosenPoints() {
		CardActivity a = card(ActivityEnum.VERBAL);
		assertEquals("Red", text(a, R.id.cardTeamTV));
		assertEquals(a.getString(R.string.card_act_verbal), text(a, R.id.cardActivityTV));
		// The 4-points button picks a word worth 4 for VERBAL and hides the point buttons; the
		// draw button stays hidden for a non-drawing activity.
		click(a, R.id.cardPoints4Btn);
		assertEquals(4, (int) shownWord(a).getPointsVerb());
		assertEquals(View.GONE, a.findViewById(R.id.cardPointsLayout).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.cardDrawBtn).getVisibility());
	}

	@Test
	public void noWordLeftOnlyShowsANotice() {
		// Language xx has no words here, so no pick succeeds and the point buttons stay visible.
		setLang("xx");
		CardActivity a = card(ActivityEnum.PANTOMIME);
		click(a, R.id.cardPoints5Btn);
		assertEquals(a.getString(R.string.card_no_word), dialogMessage());
		assertEquals(View.VISIBLE, a.findViewById(R.id.cardPointsLayout).getVisibility());
	}

	@Test
	public void countsDownTheRound() {
		CardActivity a = card(ActivityEnum.DRAW);
		click(a, R.id.cardPoints3Btn);
		// A 3-point round starts at 60 seconds; after one second the display reads 59, since
		// TimerCountDown rounds the remaining milliseconds up.
		assertEquals("60", text(a, R.id.cardTimerTV));
		idleFor(1);
		assertEquals("59", text(a, R.id.cardTimerTV));
		idleFor(59);
		// After the full 60 seconds the display switches to the timeout text.
		assertEquals(a.getString(R.string.card_timeout), text(a, R.id.cardTimerTV));
		click(a, R.id.cardDrawBtn);
		// A finished timer has 0 ms left, and that 0 is what the drawing screen receives.
		assertEquals(0L, shadowOf(a).getNextStartedActivity().getLongExtra(PaintActivity.TIMER_SECONDS, -1));
	}

	/**
	 * Opens the report dialog, checks that it names the current word, types the comment and
	 * confirms.
	 */
	private void report(CardActivity a, String comment) {
		click(a, R.id.cardReportBtn);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.reportTV)).getText().toString().contains(text(a, R.id.cardWordTV)));
		((EditText) dialog.findViewById(R.id.reportComment)).setText(comment);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void reportsTheWordWithAComment() {
		CardActivity a = card(ActivityEnum.VERBAL);
		click(a, R.id.cardPoints3Btn);
		int before = GameServer.requests().size();
		// A two-character comment is refused with a notice and sends nothing.
		report(a, "ab");
		assertEquals(a.getString(R.string.card_report_empty_comment), dialogMessage());
		assertEquals(before, GameServer.requests().size());

		report(a, "not a word");
		List<String> requests = GameServer.requests();
		// The comment is form-encoded, so spaces become +, and uid comes last because openURL
		// appends it after the existing query.
		assertEquals("/api/report.php?id=" + shownWord(a).getId() + "&lang=sk&comment=not+a+word&uid="
				+ db.getAppUIDFromConfigTable(), requests.get(requests.size() - 1));
		assertEquals(a.getString(R.string.card_report_sent), ShadowToast.getTextOfLatestToast());

		// A bare % is a malformed escape in the query, so the request fails and the
		// connection-error toast appears.
		setLang("%");
		report(a, "not a word");
		assertEquals(a.getString(R.string.addWordDialog_connectionError), ShadowToast.getTextOfLatestToast());

		// the system rebuilds the open dialog, and it still reports the same word
		setLang("sk");
		WordBean word = shownWord(a);
		click(a, R.id.cardReportBtn);
		// recreate() destroys and rebuilds the activity while the dialog is open; idle lets the
		// rebuilt dialog appear.
		controller.recreate();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.reportTV)).getText().toString().contains(word.getName()));
		((EditText) dialog.findViewById(R.id.reportComment)).setText("not a word");
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		requests = GameServer.requests();
		assertTrue(requests.get(requests.size() - 1).startsWith("/api/report.php?id=" + word.getId() + "&lang=sk&"));
	}

	@Test
	public void drawsAndGetsThePictureAndTheTimeBack() {
		CardActivity a = card(ActivityEnum.DRAW);
		click(a, R.id.cardPoints5Btn);
		// 10 seconds pass before drawing, leaving 50 of the 60.
		idleFor(10);
		click(a, R.id.cardDrawBtn);
		idleFor(5);
		// The card's display stays at 50 while the drawing screen is open, though 5 more seconds
		// pass.
		assertEquals("50", text(a, R.id.cardTimerTV));
		Intent draw = shadowOf(a).getNextStartedActivity();
		assertEquals("Red", draw.getStringExtra(PaintActivity.TEAM_NAME));
		assertEquals(text(a, R.id.cardWordTV), draw.getStringExtra(PaintActivity.WORD_TEXT));
		assertEquals(shownWord(a).getId(), draw.getIntExtra(PaintActivity.WORD_ID, 0));
		// TIMER_SECONDS carries milliseconds: 60000 less the 10000 already spent.
		assertEquals(50000L, draw.getLongExtra(PaintActivity.TIMER_SECONDS, 0));

		PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, draw).setup().get();
		// One ACTION_DOWN at (5, 5) records a single event in the drawing.
		paint.findViewById(R.id.paintDrawView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		idleFor(20);
		paint.onBackPressed();
		shadowOf(a).receiveResult(draw, shadowOf(paint).getResultCode(), shadowOf(paint).getResultIntent());
		idleFor(5);
		// The drawing screen used 20 of the 50 seconds and returned 30; 5 more seconds on the card
		// leave 25.
		assertEquals("25", text(a, R.id.cardTimerTV));

		click(a, R.id.cardDrawBtn);
		Intent again = shadowOf(a).getNextStartedActivity();
		// The remaining time is compared to 25000 ms within 100 ms.
		assertEquals(25000, again.getLongExtra(PaintActivity.TIMER_SECONDS, 0), 100);
		// The picture comes back as the recorded touch events, here only the one ACTION_DOWN.
		assertEquals(1, ((SerializedEvents) again.getSerializableExtra(PaintActivity.CANVAS_BITMAP)).getEvents().size());
	}
}
