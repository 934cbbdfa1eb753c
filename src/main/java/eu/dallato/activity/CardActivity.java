/*
 * Runs one team's turn. The next team and its activity come from DbHelper. A points button draws a
 * word of that value for the activity and dictionary language, then starts a one-minute countdown.
 * For drawing, the card hands the word, the time left and the drawing so far to PaintActivity and
 * resumes the countdown when they come back. Guessed or not guessed stores the score and a random
 * next activity, advances the team's run, and replaces this card with a fresh CardActivity for the
 * next team.
 */
package eu.dallato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import eu.dallato.activity.bean.ActivityEnum;
import eu.dallato.activity.bean.TeamBean;
import eu.dallato.activity.bean.WordBean;
import eu.dallato.activity.db.DbHelper;
import eu.dallato.activity.dialog.ReportDialog;
import eu.dallato.activity.draw.PaintActivity;
import eu.dallato.activity.draw.SerializedEvent;
import eu.dallato.activity.draw.SerializedEvents;
import eu.dallato.activity.helper.NumberHelper;
import eu.dallato.activity.helper.TimerCountDown;

import java.util.ArrayList;

/**
 * The turn of one team: its activity, a word of the chosen points and the round's countdown.
 */
public class CardActivity extends FragmentActivity {

	/**
	 * Request code that onActivityResult uses to recognise the return from PaintActivity.
	 */
	private static final int REQUEST_PAINT = 1;

	/**
	 * Length of a round: 60000 ms is one minute.
	 */
	private static final long ROUND_MILLIS = 60000L;

	DbHelper db = new DbHelper(this);

	TeamBean team;

	ActivityEnum activity;

	WordBean word;

	/**
	 * Points of the word on show; set only after a word for them was found, and used by the
	 * guessed button.
	 */
	int points;

	/**
	 * Null until a points button finds a word; a new instance is built each time the countdown
	 * starts or resumes.
	 */
	TimerCountDown timer;

	/**
	 * The drawing so far, handed to and back from PaintActivity.
	 */
	SerializedEvents drawing = new SerializedEvents(new ArrayList<SerializedEvent>());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card);

		// The team whose turn it is, as DbHelper picks it; its stored activity code decides the
		// whole card.
		team = db.getTeamBean4nextRun();
		activity = ActivityEnum.getByCode(team.getNxtActivity());

		((TextView) findViewById(R.id.cardTeamTV)).setText(team.getName());
		// The drawing text is the default; only the verbal and pantomime activities replace it.
		String act = getString(R.string.card_act_draw);
		if (activity == ActivityEnum.VERBAL) {
			act = getString(R.string.card_act_verbal);
		} else if (activity == ActivityEnum.PANTOMIME) {
			act = getString(R.string.card_act_pantomime);
		}
		((TextView) findViewById(R.id.cardActivityTV)).setText(act);

		setPointsListener(R.id.cardPoints3Btn, 3);
		setPointsListener(R.id.cardPoints4Btn, 4);
		setPointsListener(R.id.cardPoints5Btn, 5);

		Button drawBtn = (Button) findViewById(R.id.cardDrawBtn);
		// The draw button exists only for the drawing activity; for the others it takes no space.
		drawBtn.setVisibility(activity == ActivityEnum.DRAW ? View.VISIBLE : View.GONE);
		drawBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops this countdown before leaving, so that only PaintActivity counts while the
				// team draws; the time left goes along in the intent.
				timer.cancel();
				Intent intent = new Intent(CardActivity.this, PaintActivity.class);
				intent.putExtra(PaintActivity.TEAM_NAME, team.getName());
				intent.putExtra(PaintActivity.WORD_TEXT, word.getName());
				intent.putExtra(PaintActivity.WORD_ID, word.getId());
				intent.putExtra(PaintActivity.TIMER_SECONDS, timer.getMillisUntilFinished());
				intent.putExtra(PaintActivity.CANVAS_BITMAP, drawing);
				// The result comes back in onActivityResult under REQUEST_PAINT.
				startActivityForResult(intent, REQUEST_PAINT);
			}
		});

		findViewById(R.id.cardReportBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReportDialog dialog = new ReportDialog();
				dialog.setWord(word);
				dialog.show(getSupportFragmentManager(), "report");
			}
		});

		findViewById(R.id.cardGuessedBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Scores the points of the chosen word; the button below scores 0.
				endTurn(points);
			}
		});

		findViewById(R.id.cardNotGuessedBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				endTurn(0);
			}
		});
	}

	private void setPointsListener(int buttonId, final int buttonPoints) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String lang = getSharedPreferences("all_teams_playing", MODE_PRIVATE).getString("dictionary_lang", "sk");
				// Picks a word worth exactly these points for the current activity, in the
				// language stored by the dictionary dialog, with "sk" when none is stored.
				word = db.getWordByPoints(buttonPoints, activity, lang);
				// With no such word, only a notice is shown; the points stay hidden from the card,
				// no timer starts, and another value can be tried.
				if (word == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(CardActivity.this);
					builder.setMessage(R.string.card_no_word);
					builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					builder.create().show();
					return;
				}
				// Stored only once a word exists, so a failed pick leaves the previous value
				// alone.
				points = buttonPoints;
				((TextView) findViewById(R.id.cardWordTV)).setText(word.getName());
				findViewById(R.id.cardPointsLayout).setVisibility(View.GONE);
				findViewById(R.id.cardWordLayout).setVisibility(View.VISIBLE);
				// Hides the points choice, shows the word and starts the full round.
				startTimer(ROUND_MILLIS);
			}
		});
	}

	private void startTimer(long millis) {
		TextView timerTV = (TextView) findViewById(R.id.cardTimerTV);
		timer = new TimerCountDown(this, millis, timerTV);
		// With no time left, for example when PaintActivity returns 0 or leaves out the extra
		// (default 0), the timer is created but not started, and the timeout text is shown
		// instead.
		if (millis > 0) {
			timer.start();
		} else {
			timerTV.setText(getString(R.string.card_timeout));
		}
	}

	/**
	 * The picture and the time left come back from PaintActivity, and the countdown goes on.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return restores the drawing and resumes the countdown. Otherwise the
		// countdown cancelled on leaving stays stopped.
		if (requestCode == REQUEST_PAINT && resultCode == RESULT_OK && data != null) {
			drawing = (SerializedEvents) data.getSerializableExtra(PaintActivity.CANVAS_BITMAP);
			startTimer(data.getLongExtra(PaintActivity.TIMER_SECONDS, 0));
		}
	}

	/**
	 * Adds the points, gives the team its next activity and shows the next team's card.
	 */
	private void endTurn(int score) {
		// Stops the countdown first so that it cannot tick on a card that is finishing.
		timer.cancel();
		db.updateScoreAndActivity(team.getId(), score, NumberHelper.getRandomActivity());
		db.incrementRun4team(team.getId());
		// The new card reads its team from the database in onCreate, so both writes above must
		// already be done; finish takes this card off the back stack.
		startActivity(new Intent(this, CardActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is still null when no word was chosen.
		if (timer != null) {
			timer.cancel();
		}
	}
}
