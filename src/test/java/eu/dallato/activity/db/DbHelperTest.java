/*
 * Tests the local database through DbHelper: the words built in on a new install, upgrading a
 * version-2 database, how a word is chosen for given points and activity, and team turn order and
 * ranking by summed scores.
 */
package eu.dallato.activity.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import eu.dallato.activity.AppTestBase;
import eu.dallato.activity.MainActivity;
import eu.dallato.activity.bean.ActivityEnum;
import eu.dallato.activity.bean.TeamBean;
import eu.dallato.activity.bean.WordBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DbHelperTest extends AppTestBase {

	private final Context context = RuntimeEnvironment.getApplication();
	private final DbHelper db = new DbHelper(context);

	@Test
	public void newInstallHasTheBuiltInWordsAndAnAppUserId() {
		// Starting MainActivity sets the database up on first run.
		Robolectric.buildActivity(MainActivity.class).setup();
		int count = 0;
		for (String lang : new String[]{"sk", "cz", "en", "de", "hu", "ru", "ro", "sl", "bg"})
			count += db.getCountOfWords(lang);
		// The nine languages hold 450 built-in words in all.
		assertEquals(450, count);
		// The app user id is 32 lowercase hex digits, the form MCrypt.md5 returns.
		assertTrue(db.getAppUIDFromConfigTable().matches("[0-9a-f]{32}"));
	}

	@Test
	public void version2IsUpgradedKeepingItsWordsAsSk() {
		// A database at version 2 whose word table has no lang column.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("db"), null);
		old.execSQL("create table team(id INTEGER PRIMARY KEY, name TEXT, score INTEGER, run INTEGER, nxt_activity INTEGER)");
		old.execSQL("create table word(id INTEGER PRIMARY KEY, name TEXT, points_draw INTEGER, points_verb INTEGER, points_pant INTEGER, run INTEGER, random INTEGER)");
		old.execSQL("insert into word values(1, 'stará', 3, 3, 3, 2, 7), (48, 'iná', 5, 5, 5, 0, 1)");
		old.setVersion(2);
		old.close();

		// After the upgrade sk has 4 words, counting the two old rows, and each other language
		// checked has 50.
		assertEquals(4, db.getCountOfWords("sk"));
		assertEquals(50, db.getCountOfWords("cz"));
		assertEquals(50, db.getCountOfWords("bg"));
		assertTrue(db.getAppUIDFromConfigTable().matches("[0-9a-f]{32}"));
		WordBean first = db.getAllWords().get(0);
		// The old row keeps its id and name and is now tagged sk.
		assertEquals(Arrays.asList(1, "sk", "stará"), Arrays.asList(first.getId(), first.getLang(), first.getName()));
	}

	@Test
	public void wordByPointsIsTheLeastPlayedOfThePointsAndActivity() {
		db.insertWords(Arrays.asList(
				new WordBean(1, "xx", "a", 5, null, 3, 0, 20, 1),
				new WordBean(2, "xx", "b", 5, null, 3, 0, 30, 1),
				new WordBean(3, "xx", "c", 4, 5, 3, 0, 10, 1),
				new WordBean(4, "xx", "d", 5, 5, 3, 0, 0, 0)));

		// WithoutUpdate returns the same pick but leaves it unplayed, so the next call still gets
		// a.
		assertEquals("a", db.getWordByPointsWithoutUpdate(5, ActivityEnum.DRAW, "xx").getName());
		assertEquals("a", db.getWordByPoints(5, ActivityEnum.DRAW, "xx").getName());
		// The previous pick marked a as played, so b is now the least played.
		assertEquals("b", db.getWordByPoints(5, ActivityEnum.DRAW, "xx").getName());
		assertEquals("c", db.getWordByPoints(5, ActivityEnum.VERBAL, "xx").getName());
		// No xx word has 4 points for pantomime, so the result is null.
		assertNull(db.getWordByPoints(4, ActivityEnum.PANTOMIME, "xx"));
	}

	@Test
	public void teamsTakeTurnsByRunThenIdAndRankByAddedScores() {
		db.addTeam(3, "C");
		db.addTeam(1, "A");
		db.addTeam(2, "B");
		// All runs start equal, so the lowest id goes first whatever the insertion order.
		assertEquals(1, db.getTeamBean4nextRun().getId());
		db.incrementRun4team(1);
		db.updateScore(1, 5);
		// updateScore adds to the score, so team 1 ends with 5 + 3 = 8.
		db.updateScore(1, 3);
		db.updateScoreAndActivity(2, 8, ActivityEnum.PANTOMIME);
		db.updateScoreAndActivity(3, -2, ActivityEnum.VERBAL);

		// Team 1 has played once, so team 2, the lowest id not yet played, is next, carrying the
		// activity set for it.
		TeamBean next = db.getTeamBean4nextRun();
		assertEquals(2, next.getId());
		assertEquals(ActivityEnum.PANTOMIME.getCode(), next.getNxtActivity());
		List<TeamBean> ranking = db.getAllTeams();
		// Ranked by score, highest first: teams 2 and 1 both have 8, team 3 has -2.
		assertEquals(Arrays.asList(2, 1, 3), Arrays.asList(ranking.get(0).getId(), ranking.get(1).getId(), ranking.get(2).getId()));
		assertEquals(Arrays.asList(8, 8, -2), Arrays.asList(ranking.get(0).getScore(), ranking.get(1).getScore(), ranking.get(2).getScore()));
	}
}
