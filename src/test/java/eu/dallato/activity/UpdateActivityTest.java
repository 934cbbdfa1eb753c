/*
 * Tests the dictionary update screen: downloading the sk words from the server, merging them into
 * the local word table and showing the count, and the confirmation asked when the screen is opened
 * from the start screen. Requests are checked in the list GameServer records.
 */
package eu.dallato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import eu.dallato.activity.bean.ActivityEnum;
import eu.dallato.activity.db.DbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

public class UpdateActivityTest extends AppTestBase {

	private final Context context = RuntimeEnvironment.getApplication();
	private final DbHelper db = new DbHelper(context);

	@Test
	public void updateAddsNewWordsChangesKnownOnesAndShowsTheCount() {
		// Picking a word marks it played, so the reset of every run to 0 below can be seen.
		db.getWordByPoints(3, ActivityEnum.DRAW, "sk");
		// ignoreQuestion skips the confirmation so the download starts at once.
		UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class,
				new Intent(context, UpdateActivity.class).putExtra("ignoreQuestion", true)).setup().get();
		idle();

		assertTrue(GameServer.requests().contains("/api/words.php?lang=sk"));
		// After the merge the sk dictionary has 53 words.
		assertEquals("The dictionary SK has 53 words.", ((TextView) activity.findViewById(R.id.updateTV)).getText().toString());
		SQLiteDatabase sql = db.getReadableDatabase();
		// Word 3 now carries the server's name and points, joined here into one string.
		assertEquals("mydlo544", DatabaseUtils.stringForQuery(sql, "select name||points_draw||points_verb||points_pant from word where id=3 and lang='sk'", null));
		// new words are shaken in: every word is unplayed again
		assertEquals(0, DatabaseUtils.longForQuery(sql, "select max(run) from word", null));
		activity.findViewById(R.id.updateBtn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mainUpdateButtonAsksFirstAndNoCloses() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainUpdateBtn).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());

		// The count taken before opening shows that refusing downloads nothing.
		int requests = GameServer.requests().size();
		UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
		assertEquals("Download the dictionary of the language SK?", dialogMessage());
		// The negative button closes the screen without a request.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		assertEquals(requests, GameServer.requests().size());
	}
}
