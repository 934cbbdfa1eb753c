/*
 * Keeps the app's SQLite data in three tables: teams, a per-language word deck, and a key/value
 * config table. onCreate builds the tables, seeds the deck from PrimaryWordsHelper and stores a
 * generated app user id. onUpgrade applies schema steps chosen by the old version, then appends
 * primary words newer than each language's highest stored id. A word draw picks the active word
 * with the lowest run, then the lowest random, for a points value and activity, and can then bump
 * run and re-roll random so words rotate. Public query and update methods open a handle and close
 * it before returning, while private helpers take the caller's handle so they work inside
 * onCreate, onUpgrade or a transaction.
 */
package eu.dallato.activity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import eu.dallato.activity.bean.ActivityEnum;
import eu.dallato.activity.bean.TeamBean;
import eu.dallato.activity.bean.WordBean;
import eu.dallato.activity.helper.MCrypt;
import eu.dallato.activity.helper.NumberHelper;
import eu.dallato.activity.helper.PrimaryWordsHelper;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class DbHelper extends SQLiteOpenHelper {

	/**
	 * Column and table names are shared by the schema SQL, the upgrade copy and every query, so
	 * renaming one here renames it everywhere except inside string literals such as the active = 1
	 * filter.
	 */
	public static final String CONFIG_TABLE_NAME = "config";
	public static final String COL_CONFIG_KEY = "key";
	public static final String COL_CONFIG_VALUE = "value";

	public static final String TEAM_TABLE_NAME = "team";
	public static final String COL_TEAM_ID = "id";
	public static final String COL_TEAM_NAME = "name";
	public static final String COL_TEAM_SCORE = "score";
	public static final String COL_TEAM_RUN = "run";
	public static final String COL_TEAM_NXTACTIVITY = "nxt_activity";

	public static final String WORD_TABLE_NAME = "word";
	public static final String COL_WORD_ID = "id";
	public static final String COL_WORD_LANG = "lang";

	public static final String COL_WORD_NAME = "name";
	public static final String COL_WORD_POINTS_DRAW = "points_draw";
	public static final String COL_WORD_POINTS_VERB = "points_verb";
	public static final String COL_WORD_POINTS_PANT = "points_pant";
	/**
	 * run counts how often a word was drawn; random is a tie-breaker in 0..8999 that is re-rolled
	 * on each draw and shake; only rows with active = 1 can be drawn.
	 */
	public static final String COL_WORD_RUN = "run";
	public static final String COL_WORD_RANDOM = "random";
	public static final String COL_WORD_ACTIVE = "active";


	public DbHelper(Context context) {
		// Raising this version makes SQLiteOpenHelper call onUpgrade with the stored old version
		// on the next open.
		super(context, "db", null, 7);
	}


	@Override
    public void onCreate(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("create table ").append(TEAM_TABLE_NAME)
			.append("(")
				.append(COL_TEAM_ID).append(" INTEGER PRIMARY KEY, ")
				.append(COL_TEAM_NAME).append(" TEXT, ")
				.append(COL_TEAM_SCORE).append(" INTEGER, ")
				.append(COL_TEAM_RUN).append(" INTEGER, ")
				.append(COL_TEAM_NXTACTIVITY).append(" INTEGER)")
		.append(";");
		db.execSQL(sb.toString());

		sb = new StringBuilder();
		// The composite key (id, lang) lets the same id exist once per language; inserting a
		// duplicate pair through db.insert fails and returns -1 instead of throwing.
		sb.append("create table ").append(WORD_TABLE_NAME).append(" (")
				.append(COL_WORD_ID).append(" INTEGER, ")
				.append(COL_WORD_LANG).append(" TEXT, ")
				.append(COL_WORD_NAME).append(" TEXT, ")
				.append(COL_WORD_POINTS_DRAW).append(" INTEGER, ")
				.append(COL_WORD_POINTS_VERB).append(" INTEGER, ")
				.append(COL_WORD_POINTS_PANT).append(" INTEGER, ")
				.append(COL_WORD_RUN).append(" INTEGER, ")
				.append(COL_WORD_RANDOM).append(" INTEGER, ")
				.append(COL_WORD_ACTIVE).append(" INTEGER DEFAULT 1 NOT NULL,")
				.append(" PRIMARY KEY (").append(COL_WORD_ID).append(", ").append(COL_WORD_LANG).append(" ))")
		.append(";");
		db.execSQL(sb.toString());

		// Seeding and config creation run inside the helper's onCreate transaction on the same
		// handle, so they must not open or close their own database.
		insertPrimaryWords(db);
		createConfigTable(db);
		generateNewAppUserId(db);
	}


	/**
	 * Steps are cumulative: from version 2 all three steps run, from version 4 only the cz delete,
	 * from 6 none. The config table is made only below 3 because onCreate already makes it for
	 * newer installs.
	 */
	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 3) {
			createConfigTable(db);
			generateNewAppUserId(db);
		}

		if (oldVersion < 4) {
			alterWordTableActiveLang(db);
		}

		if (oldVersion < 5) {
			deleteCZWords(db);
		}

		// Runs on every upgrade, so raising the version after adding primary words is enough to
		// deliver them.
		upgradeWordsFromPrimary(db);
	}


	private void createConfigTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("create table ").append(CONFIG_TABLE_NAME)
			.append("(")
				.append(COL_CONFIG_KEY).append(" TEXT PRIMARY KEY, ")
				.append(COL_CONFIG_VALUE).append(" TEXT)")
		.append(";");
		db.execSQL(sb.toString());
	}


	/**
	 * Adds lang and active by rebuilding the table: create word_tmp, copy rows, drop word, rename.
	 * Every copied row gets lang 'sk' and active 1. The drop must come before the rename, or the
	 * new name would collide with the old table.
	 */
	private void alterWordTableActiveLang(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("create table ").append(WORD_TABLE_NAME).append("_tmp (")
			.append(COL_WORD_ID).append(" INTEGER, ")
			.append(COL_WORD_LANG).append(" TEXT, ")
			.append(COL_WORD_NAME).append(" TEXT, ")
			.append(COL_WORD_POINTS_DRAW).append(" INTEGER, ")
			.append(COL_WORD_POINTS_VERB).append(" INTEGER, ")
			.append(COL_WORD_POINTS_PANT).append(" INTEGER, ")
			.append(COL_WORD_RUN).append(" INTEGER, ")
			.append(COL_WORD_RANDOM).append(" INTEGER, ")
			.append(COL_WORD_ACTIVE).append(" INTEGER DEFAULT 1 NOT NULL,")
			.append(" PRIMARY KEY (").append(COL_WORD_ID).append(", ").append(COL_WORD_LANG).append(" ))")
		.append(";");
		db.execSQL(sb.toString());

		sb = new StringBuilder();
		sb.append("insert into ").append(WORD_TABLE_NAME).append("_tmp (")
			.append(COL_WORD_ID).append(", ")
			.append(COL_WORD_LANG).append(", ")
			.append(COL_WORD_NAME).append(", ")
			.append(COL_WORD_POINTS_DRAW).append(", ")
			.append(COL_WORD_POINTS_VERB).append(", ")
			.append(COL_WORD_POINTS_PANT).append(", ")
			.append(COL_WORD_RUN).append(", ")
			.append(COL_WORD_RANDOM).append(", ")
			.append(COL_WORD_ACTIVE)
			.append(") select ")
			.append(COL_WORD_ID).append(", ")
			.append("'sk'").append(", ")
			.append(COL_WORD_NAME).append(", ")
			.append(COL_WORD_POINTS_DRAW).append(", ")
			.append(COL_WORD_POINTS_VERB).append(", ")
			.append(COL_WORD_POINTS_PANT).append(", ")
			.append(COL_WORD_RUN).append(", ")
			.append(COL_WORD_RANDOM).append(", ")
			.append(1)
			.append(" from ").append(WORD_TABLE_NAME);
		db.execSQL(sb.toString());

		sb = new StringBuilder();
		sb.append("drop table ").append(WORD_TABLE_NAME).append(";");
		db.execSQL(sb.toString());

		sb = new StringBuilder();
		sb.append("alter table ").append(WORD_TABLE_NAME).append("_tmp rename to ").append(WORD_TABLE_NAME).append(";");
		db.execSQL(sb.toString());
	}


	private void deleteCZWords(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("delete from ");
		sb.append(WORD_TABLE_NAME);
		sb.append(" where ").append(COL_WORD_LANG).append(" = 'cz'");

		db.execSQL(sb.toString());
	}


	/**
	 * Builds the value as the current time in milliseconds followed by a random number in 0..8999,
	 * then passes it through MCrypt.md5; for time 1000 and 42 the input is "100042". If the
	 * algorithm is unavailable, the stored value stays the bare random number string.
	 */
	private void generateNewAppUserId(SQLiteDatabase db) {
		ContentValues cv = new ContentValues();
		cv.put(COL_CONFIG_KEY, ConfigTableKey.APP_USER_ID);

		Random random = new Random();
		String string = Integer.valueOf(random.nextInt(9000)).toString();
		try {
			string = MCrypt.md5(new Date().getTime() + string);
		} catch (NoSuchAlgorithmException ignore) {
		}
		cv.put(COL_CONFIG_VALUE, string);

		db.insert(CONFIG_TABLE_NAME, null, cv);
	}


	/**
	 * The highest id is queried again for each word, so an insert raises the bar for later words
	 * of the same language. With stored sk max 100 and primary sk ids ascending 1..120, ids
	 * 101..120 are inserted; a lower id that follows a higher one is skipped. Any insert triggers
	 * a full shake that resets run to 0 on all words.
	 */
	private void upgradeWordsFromPrimary(SQLiteDatabase db) {
		boolean updateWasDone = false;
		List<WordBean> primaryList = PrimaryWordsHelper.generatePrimaryWordBeanList();
		for (WordBean w : primaryList) {
			Cursor cursor = getLastWordIdCursorWithLanguage(db, w.getLang());
			int wordId = getLastWordIdWithoutTransaction(cursor);
			if (w.getId() > wordId) {
				insertWord(db, w);
				updateWasDone = true;
			}
		}

		if (updateWasDone) {
			shakeCardsWithoutTransaction(db);
		}
	}


	private void insertPrimaryWords(SQLiteDatabase db) {
		List<WordBean> primaryList = PrimaryWordsHelper.generatePrimaryWordBeanList();
		for (WordBean w : primaryList) {
			insertWord(db, w);
		}
	}


	/**
	 * Copies run and random from the bean as well, so seeded words start with whatever draw state
	 * PrimaryWordsHelper gives them.
	 */
	private void insertWord(SQLiteDatabase db, WordBean w) {
		ContentValues cv = new ContentValues();
		cv.put(COL_WORD_ID, w.getId());
		cv.put(COL_WORD_LANG, w.getLang());
		cv.put(COL_WORD_NAME, w.getName());
		cv.put(COL_WORD_POINTS_DRAW, w.getPointsDraw());
		cv.put(COL_WORD_POINTS_VERB, w.getPointsVerb());
		cv.put(COL_WORD_POINTS_PANT, w.getPointsPant());
		cv.put(COL_WORD_RUN, w.getRun());
		cv.put(COL_WORD_RANDOM, w.getRandom());
		cv.put(COL_WORD_ACTIVE, w.getActive());

		db.insert(WORD_TABLE_NAME, null, cv);
	}


	/**
	 * Changes only name, points and active; run and random stay as they are. A bean whose (id,
	 * lang) pair is absent updates no row.
	 */
	private void updateWord(SQLiteDatabase db, WordBean w) {
		ContentValues cv = new ContentValues();
		cv.put(COL_WORD_NAME, w.getName());
		cv.put(COL_WORD_POINTS_DRAW, w.getPointsDraw());
		cv.put(COL_WORD_POINTS_VERB, w.getPointsVerb());
		cv.put(COL_WORD_POINTS_PANT, w.getPointsPant());
		cv.put(COL_WORD_ACTIVE, w.getActive());

		db.update(WORD_TABLE_NAME, cv,
				COL_WORD_ID + "=? and " + COL_WORD_LANG + "=?",
				new String[]{w.getId() + "", w.getLang()});
	}


	/**
	 * All inserts share one transaction, so one commit covers the list; the handle is closed
	 * afterwards.
	 */
	public void insertWords(List<WordBean> primaryList) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		for (WordBean w : primaryList) {
			insertWord(db, w);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}


	public void updateWords(List<WordBean> primaryList) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		for (WordBean w : primaryList) {
			updateWord(db, w);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}


	/**
	 * Draws a word and marks it used, so the next call prefers another word.
	 */
	public WordBean getWordByPoints(int points, ActivityEnum activityEnum, String lang) {
		return getWordByPointsWithOrWithoutUpdate(points, activityEnum, lang, true);
	}


	/**
	 * Same lookup without touching run or random, so repeated calls return the same word until
	 * something else changes the deck.
	 */
	public WordBean getWordByPointsWithoutUpdate(int points, ActivityEnum activityEnum, String lang) {
		return getWordByPointsWithOrWithoutUpdate(points, activityEnum, lang, false);
	}

	/**
	 * Reads the single app user id row written by generateNewAppUserId.
	 */
	public String getAppUIDFromConfigTable() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(
				CONFIG_TABLE_NAME,
				new String[]{COL_CONFIG_VALUE},
				COL_CONFIG_KEY + "= ?",
				new String[]{ConfigTableKey.APP_USER_ID},
				null, null, null, "1"
		);
		String result = "";
		if (cursor != null) {
			cursor.moveToFirst();
			result = cursor.getString(0);
		}
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * The activity picks which points column is matched; any other value, including null, falls
	 * back to the draw column. Ordering by run then random with limit 1 yields the least-drawn
	 * word: with A (run 0, random 500), B (run 0, random 20) and C (run 1), B is chosen. It
	 * returns null when no active word matches.
	 */
	private WordBean getWordByPointsWithOrWithoutUpdate(int points, ActivityEnum activityEnum, String lang, boolean update) {
		SQLiteDatabase db = getWritableDatabase();
		String activityColumn = COL_WORD_POINTS_DRAW;
		if (activityEnum == ActivityEnum.DRAW) {
			activityColumn = COL_WORD_POINTS_DRAW;
		} else if (activityEnum == ActivityEnum.VERBAL) {
			activityColumn = COL_WORD_POINTS_VERB;
		} else if (activityEnum == ActivityEnum.PANTOMIME) {
			activityColumn = COL_WORD_POINTS_PANT;
		}
		Cursor cursor = db.query(
				WORD_TABLE_NAME,
				new String[]{
						COL_WORD_ID, COL_WORD_LANG, COL_WORD_NAME,
						COL_WORD_POINTS_DRAW, COL_WORD_POINTS_VERB, COL_WORD_POINTS_PANT,
						COL_WORD_RUN, COL_WORD_RANDOM
				},
				activityColumn + "= ? and " + COL_WORD_LANG + "=? and active = 1",
				new String[]{points+"", lang},
				null, null, COL_WORD_RUN + ", " + COL_WORD_RANDOM, "1"
		);
		WordBean result = null;
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			// Points columns may be null for activities a word does not support; they map to a
			// null Integer instead of being parsed.
			Integer drawPoints = (cursor.getString(3) != null) ? Integer.parseInt(cursor.getString(3)) : null;
			Integer verbPoints = (cursor.getString(4) != null) ? Integer.parseInt(cursor.getString(4)) : null;
			Integer pantPoints = (cursor.getString(5) != null) ? Integer.parseInt(cursor.getString(5)) : null;
			// active is passed as 1 because the query selects only active rows.
			result = new WordBean(
					Integer.parseInt(cursor.getString(0)),
					cursor.getString(1),
					cursor.getString(2),
					drawPoints, verbPoints, pantPoints,
					Integer.parseInt(cursor.getString(6)),
					Integer.parseInt(cursor.getString(7)),
					1
			);
			if (update) {
				// Sets run to run+1 and a fresh random for the chosen (id, lang) row; in the
				// example B moves to run 1, so the next draw takes A.
				String cr = "=" + new Random().nextInt(9000);
				String idstring = "=" + result.getId();
				db.execSQL("update " + WORD_TABLE_NAME + " set " + COL_WORD_RUN + "=" + COL_WORD_RUN + "+1, " + COL_WORD_RANDOM + cr + " where " + COL_WORD_ID + idstring + " and " + COL_WORD_LANG + "= ?",
						new Object[]{lang});
			}
		}
		cursor.close();
		db.close();
		return result;
	}


	/**
	 * New teams start with score 0 and run 0 and a random next activity stored by its code. The id
	 * is the primary key, so reusing an id makes the insert fail and return -1.
	 */
	public void addTeam(int uniqueId, String name) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(COL_TEAM_ID, uniqueId);
		cv.put(COL_TEAM_NAME, name);
		cv.put(COL_TEAM_SCORE, 0);
		cv.put(COL_TEAM_RUN, 0);
		ActivityEnum activityEnum = NumberHelper.getRandomActivity();
		cv.put(COL_TEAM_NXTACTIVITY, activityEnum.getCode());

		db.insert(TEAM_TABLE_NAME, null, cv);
		db.close();
	}


	public void emptyTeamTable() {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from " + TEAM_TABLE_NAME);
		db.close();
	}


	/**
	 * Counts rows by walking the cursor of team ids.
	 */
	public int getTeamTableCount() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query(
				TEAM_TABLE_NAME,
				new String[]{COL_TEAM_ID},
				null,null,null,null,null
		);
		int result = cursor.getCount();
		cursor.close();
		db.close();
		return result;
	}


	/**
	 * Orders by run then id and takes the first row, so the team with the fewest turns goes next
	 * and the lowest id breaks ties: with runs {1: 1, 2: 0, 3: 0}, team 2 is returned.
	 */
	public TeamBean getTeamBean4nextRun() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(
				TEAM_TABLE_NAME,
				new String[]{COL_TEAM_ID, COL_TEAM_NAME, COL_TEAM_SCORE, COL_TEAM_RUN, COL_TEAM_NXTACTIVITY},
				null,null,null,null,
				COL_TEAM_RUN + ", " + COL_TEAM_ID
		);
		TeamBean result = null;
		if (cursor != null) {
			cursor.moveToFirst();
			result = new TeamBean(
					Integer.parseInt(cursor.getString(0)),
					cursor.getString(1),
					Integer.parseInt(cursor.getString(2)),
					Integer.parseInt(cursor.getString(3)),
					Integer.parseInt(cursor.getString(4))
			);

		}
		cursor.close();
		db.close();
		return result;
	}


	/**
	 * Returns the highest word id stored for the language, or 0 if it has none.
	 */
	public int getLastWordId(String lang) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = getLastWordIdCursorWithLanguage(db, lang);
		int result = getLastWordIdWithoutTransaction(cursor);
		db.close();
		return result;
	}


	private Cursor getLastWordIdCursorWithoutLanguage(SQLiteDatabase db) {
		return db.query(
				WORD_TABLE_NAME,
				new String[]{COL_WORD_ID},
				null,
				null,
				null, null, COL_WORD_ID + " desc",
				"1"
		);
	}


	/**
	 * Limit 1 with id descending makes the single row the language's maximum id.
	 */
	private Cursor getLastWordIdCursorWithLanguage(SQLiteDatabase db, String lang) {
		return db.query(
				WORD_TABLE_NAME,
				new String[]{COL_WORD_ID},
				COL_WORD_LANG + "= ? ",
				new String[]{lang},
				null, null, COL_WORD_ID + " desc",
				"1"
		);
	}


	/**
	 * Closes the cursor itself on every path where it is non-null, so callers must not reuse it;
	 * an empty result gives 0.
	 */
	private int getLastWordIdWithoutTransaction(Cursor cursor) {
		int result = 0;
		if (cursor != null) {
			cursor.moveToFirst();
			if (cursor.getCount() == 0) {
				cursor.close();
				return 0;
			}
			result = Integer.parseInt(cursor.getString(0));
		}
		cursor.close();
		return result;
	}


	/**
	 * Leaderboard order: highest score first, and on equal scores the team with fewer runs first.
	 */
	public List<TeamBean> getAllTeams() {
		return getAllTeams(COL_TEAM_SCORE + " desc, " + COL_TEAM_RUN);
	}


	public List<TeamBean> getAllTeamsOrderById() {
		return getAllTeams(COL_TEAM_ID);
	}


	private List<TeamBean> getAllTeams(String order) {
		List<TeamBean> result = new ArrayList<TeamBean>();

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(
				TEAM_TABLE_NAME,
				new String[]{COL_TEAM_ID, COL_TEAM_NAME, COL_TEAM_SCORE, COL_TEAM_RUN, COL_TEAM_NXTACTIVITY},
				null,null,null,null,order
		);

		if (cursor.moveToFirst()) {
			do {
				result.add(
						new TeamBean(
								Integer.parseInt(cursor.getString(0)),
								cursor.getString(1),
								Integer.parseInt(cursor.getString(2)),
								Integer.parseInt(cursor.getString(3)),
								Integer.parseInt(cursor.getString(4))
						)
				);
			} while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return result;
	}


	/**
	 * count(*) always returns exactly one row, so moving to the first row is enough even for a
	 * language with no words.
	 */
	public int getCountOfWords(String lang) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery("select count(*) as word_count from " + WORD_TABLE_NAME + " where " + COL_WORD_LANG + " = ?",
				new String[]{lang});

		cursor.moveToFirst();
		int result = cursor.getInt(0);

		cursor.close();
		db.close();
		return result;
	}


	/**
	 * Uses the caller's handle and leaves it open so shakeCardsWithoutTransaction can run inside a
	 * transaction. Rows come ordered by id across all languages, and active is not read, so every
	 * bean gets 1.
	 */
	private List<WordBean> getAllWords(SQLiteDatabase db) {
		List<WordBean> result = new ArrayList<WordBean>();

		Cursor cursor = db.query(
				WORD_TABLE_NAME,
				new String[]{
						COL_WORD_ID, COL_WORD_LANG, COL_WORD_NAME,
						COL_WORD_POINTS_DRAW, COL_WORD_POINTS_VERB, COL_WORD_POINTS_PANT,
						COL_WORD_RUN, COL_WORD_RANDOM
				},
				null,null,null,null,
				COL_WORD_ID
		);

		if (cursor.moveToFirst()) {
			do {
				Integer drawPoints = (cursor.getString(3) != null) ? Integer.parseInt(cursor.getString(3)) : null;
				Integer verbPoints = (cursor.getString(4) != null) ? Integer.parseInt(cursor.getString(4)) : null;
				Integer pantPoints = (cursor.getString(5) != null) ? Integer.parseInt(cursor.getString(5)) : null;
				result.add(
						new WordBean(
								Integer.parseInt(cursor.getString(0)),
								cursor.getString(1),
								cursor.getString(2),
								drawPoints, verbPoints, pantPoints,
								Integer.parseInt(cursor.getString(6)),
								Integer.parseInt(cursor.getString(7)),
								1
						)
				);
			} while(cursor.moveToNext());
		}

		cursor.close();
		return result;
	}


	/**
	 * @deprecated returns complete list of words from db
	 */
	@Deprecated
	public List<WordBean> getAllWords() {
		SQLiteDatabase db = getReadableDatabase();
		List<WordBean> result = getAllWords(db);
		db.close();
		return result;
	}


	/**
	 * Adds score to the stored score and sets the next activity code; a negative score subtracts,
	 * since "+" + -3 gives score+-3. An unknown team id changes no row.
	 */
	public void updateScoreAndActivity(int teamId, int score, ActivityEnum nxtAct) {
		SQLiteDatabase db = getWritableDatabase();

		String score4str = "+" + score;
		String teamid = "=" + teamId;
		String nxtact = "=" + nxtAct.getCode();

		db.execSQL(
				"update " + TEAM_TABLE_NAME +
				" set " + COL_TEAM_SCORE + "=" + COL_TEAM_SCORE + score4str +
				", " + COL_TEAM_NXTACTIVITY + nxtact +
				" where " + COL_TEAM_ID + teamid
		);
		db.close();
	}


	/**
	 * Same addition as updateScoreAndActivity without touching the next activity.
	 */
	public void updateScore(int teamId, int score) {
		SQLiteDatabase db = getWritableDatabase();

		String score4str = "+" + score;
		String teamid = "=" + teamId;
		db.execSQL(
				"update " + TEAM_TABLE_NAME +
				" set " + COL_TEAM_SCORE + "=" + COL_TEAM_SCORE + score4str +
				" where " + COL_TEAM_ID + teamid
		);
		db.close();
	}


	/**
	 * Counts one more turn for the team, which moves it back in getTeamBean4nextRun ordering.
	 */
	public void incrementRun4team(int teamId) {
		SQLiteDatabase db = getWritableDatabase();

		String teamid = "=" + teamId;
		db.execSQL(
				"update " + TEAM_TABLE_NAME +
				" set " + COL_TEAM_RUN + "=" + COL_TEAM_RUN + "+1" +
				" where " + COL_TEAM_ID + teamid
		);
		db.close();
	}


	/**
	 * Resets run to 0 and re-rolls random for every word. The update filters only by id, so rows
	 * sharing an id across languages are all rewritten each pass and end with the value of the
	 * last pass for that id.
	 */
	private void shakeCardsWithoutTransaction(SQLiteDatabase db) {
		List<WordBean> all = getAllWords(db);
		for (WordBean bean : all) {
			String cr = "=" + new Random().nextInt(9000);
			String idstring = "=" + bean.getId();
			db.execSQL("update " + WORD_TABLE_NAME + " set " + COL_WORD_RUN + "=0, " + COL_WORD_RANDOM + cr + " where " + COL_WORD_ID + idstring);
		}
	}


	/**
	 * Wraps the shake in one transaction so the per-row updates commit together.
	 */
	public void shakeCards() {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		shakeCardsWithoutTransaction(db);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
}
