/*
 * Robolectric tests for the start screen: a new game from typed team names, turns passing from one
 * card screen to the next, the ranking shown on return, and the refusal of an empty team list or
 * of continuing with no game. Each card screen is built from the intent its predecessor started.
 */
package eu.dallato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import eu.dallato.activity.db.DbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTestBase {

	private final DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());

	/**
	 * Checks whose turn it is, picks points and ends the turn; the card screen must finish itself
	 * after the end button.
	 */
	private static CardActivity playTurn(Intent intent, String team, int pointsBtn, int endBtn) {
		assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());
		CardActivity card = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
		assertEquals(team, text(card, R.id.cardTeamTV));
		card.findViewById(pointsBtn).performClick();
		card.findViewById(endBtn).performClick();
		assertTrue(card.isFinishing());
		return card;
	}

	@Test
	public void twoTeamsPlayTurnsInIdOrderAndTheRankingShowsTheScores() {
		db.addTeam(1, "Old");
		db.addTeam(2, "Older");
		db.addTeam(3, "Oldest");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		// Teams already stored are listed one per line in id order.
		assertEquals("Old\nOlder\nOldest", text(main, R.id.mainTeamsET));
		((EditText) main.findViewById(R.id.mainTeamsET)).setText("Red\n\n Blue \n");
		main.findViewById(R.id.mainNewGameBtn).performClick();

		CardActivity card = playTurn(shadowOf(main).getNextStartedActivity(), "Red", R.id.cardPoints4Btn, R.id.cardGuessedBtn);
		card = playTurn(shadowOf(card).getNextStartedActivity(), "Blue", R.id.cardPoints5Btn, R.id.cardNotGuessedBtn);
		// Red's second turn is not guessed, so the scores stay Red 4, Blue 0.
		playTurn(shadowOf(card).getNextStartedActivity(), "Red", R.id.cardPoints3Btn, R.id.cardNotGuessedBtn);

		// The start screen goes through restart and resume before the ranking is read.
		c.pause().stop().restart().start().resume();
		assertEquals("1. Red: 4\n2. Blue: 0", text(main, R.id.mainRankingTV));
		assertTrue(main.findViewById(R.id.mainContinueBtn).isEnabled());
		main.findViewById(R.id.mainContinueBtn).performClick();
		// After Red, Blue, Red, continuing gives Blue the next turn.
		playTurn(shadowOf(main).getNextStartedActivity(), "Blue", R.id.cardPoints3Btn, R.id.cardGuessedBtn);
	}

	@Test
	public void noTeamNamesAndContinueWithoutAGameAreRefused() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(main.findViewById(R.id.mainContinueBtn).isEnabled());

		db.addTeam(1, "Red");
		((EditText) main.findViewById(R.id.mainTeamsET)).setText(" \n ");
		main.findViewById(R.id.mainNewGameBtn).performClick();
		assertEquals(main.getString(R.string.main_no_teams), dialogMessage());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("Red", db.getAllTeams().get(0).getName());
	}
}
