/*
 * Start screen. The team names of the stored game fill an edit box, one per line. A new game
 * replaces the team table with the non-blank lines of that box and opens the first card. Continue
 * opens a card for the stored teams. onResume refreshes the ranking and the state of the continue
 * button each time the screen returns, so it reflects turns played on the cards.
 */
package eu.dallato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import eu.dallato.activity.addword.AddWordActivity;
import eu.dallato.activity.bean.TeamBean;
import eu.dallato.activity.db.DbHelper;
import eu.dallato.activity.dialog.DictLangSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: teams of a new game, the game in progress and its ranking, the dictionary and new words.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * Shared by onCreate and onResume for all team reads and writes.
	 */
	DbHelper db = new DbHelper(this);

	EditText teamsET;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// the teams of the last game, one a line
		teamsET = (EditText) findViewById(R.id.mainTeamsET);
		// Each name ends with a newline; trim drops the last one, so the box holds no empty last
		// line.
		StringBuilder sb = new StringBuilder();
		for (TeamBean team : db.getAllTeamsOrderById()) {
			sb.append(team.getName()).append("\n");
		}
		teamsET.setText(sb.toString().trim());

		findViewById(R.id.mainNewGameBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> names = new ArrayList<>();
				// Blank lines are dropped and names are trimmed: "A\n\n B " gives A and B.
				for (String line : teamsET.getText().toString().split("\n")) {
					if (line.trim().length() > 0) {
						names.add(line.trim());
					}
				}
				// no team: only a notice, the game in progress stays
				if (names.isEmpty()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
					builder.setMessage(R.string.main_no_teams);
					builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					builder.create().show();
					return;
				}
				// The old teams are deleted only once at least one name exists. The new ids run
				// from 1 in line order.
				db.emptyTeamTable();
				for (int i = 0; i < names.size(); i++) {
					db.addTeam(i + 1, names.get(i));
				}
				startActivity(new Intent(MainActivity.this, CardActivity.class));
			}
		});

		findViewById(R.id.mainContinueBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Continues with whatever the team table holds; onResume disables this button when
				// it is empty.
				startActivity(new Intent(MainActivity.this, CardActivity.class));
			}
		});

		findViewById(R.id.mainAddWordBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, AddWordActivity.class));
			}
		});

		findViewById(R.id.mainLangBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DictLangSelectDialog().show(getSupportFragmentManager(), "dictionary");
			}
		});

		findViewById(R.id.mainUpdateBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, UpdateActivity.class));
			}
		});
	}

	/**
	 * The ranking and "continue" follow the game played meanwhile.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Continue is enabled only when the team table has at least one row.
		findViewById(R.id.mainContinueBtn).setEnabled(db.getTeamTableCount() > 0);

		StringBuilder sb = new StringBuilder();
		// The rank shown is the position in the list getAllTeams returns, counted from 1.
		List<TeamBean> teams = db.getAllTeams();
		for (int i = 0; i < teams.size(); i++) {
			sb.append(getString(R.string.main_ranking_row, i + 1, teams.get(i).getName(), teams.get(i).getScore())).append("\n");
		}
		((TextView) findViewById(R.id.mainRankingTV)).setText(sb.toString().trim());
	}
}
