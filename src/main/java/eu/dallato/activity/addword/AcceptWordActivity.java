/*
 * Shows one pending item for the user to vote on: either a word (VoteBean type null) or an
 * activity rating for a word (type set). The item comes from the intent extra when present;
 * otherwise VoteWordGetAsyncTask is started, and onLoadingSuccessfull or onLoadingFail fills the
 * screen. Every vote first goes through a yes/no dialog and then VoteWordDoAsyncTask or
 * VoteWordDenyAsyncTask, which takes an already built query string. After sending,
 * onSendingFinished restarts this activity with no extras, so a fresh item is loaded.
 */
package eu.dallato.activity.addword;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import eu.dallato.activity.R;
import eu.dallato.activity.bean.ActivityEnum;
import eu.dallato.activity.bean.VoteBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AcceptWordActivity extends FragmentActivity {
	/**
	 * Private key, set only by the edit-word button in this class. It carries the current VoteBean
	 * into a restarted instance.
	 */
	private static final String INTENT_VOTE_BEAN = "intent_vote_bean";
	/**
	 * Public key other screens can set. When it is absent or false, the info view is hidden.
	 */
	public static final String INTENT_SHOW_INFO = "intent_show_info";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accept_word);

		// Reads the dictionary language from the "all_teams_playing" preferences for the title.
		// When unset, the default "none" is shown as "NONE".
		SharedPreferences sharedPref = getSharedPreferences("all_teams_playing", MODE_PRIVATE);
		TextView acceptWordTitle = (TextView) findViewById(R.id.activity_accept_word_title);
		acceptWordTitle.setText(getString(R.string.accept_word_title,
				sharedPref.getString("dictionary_lang", "none").toUpperCase(getResources().getConfiguration().locale)));

		// on 'refresh'-button (=next) click
		findViewById(R.id.accept_word_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Relaunches without extras, so the new instance finds no VoteBean and fetches
				// another item from the server.
				Intent intent = new Intent(AcceptWordActivity.this, AcceptWordActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		getWindow().setFormat(PixelFormat.RGBA_8888);

		// Loading starts here, after onCreate has set the content view whose views the callbacks
		// fill in.
		Intent i = getIntent();
		VoteBean vote = (VoteBean) i.getSerializableExtra(INTENT_VOTE_BEAN);
		// Without a bean, the server fetch is started. With one, it is shown directly and no
		// request is made; this is the edit-word case.
		if (vote == null) {
			new VoteWordGetAsyncTask(this).execute();
		} else {
			onLoadingSuccessfull(vote);
		}

		// Defaults to false, so the info view is hidden unless the caller asks for it.
		boolean showInfo = i.getBooleanExtra(INTENT_SHOW_INFO, false);
		if (!showInfo) {
			findViewById(R.id.accept_word_info).setVisibility(View.GONE);
		}
	}

	public void onLoadingSuccessfull(final VoteBean vote) {
		// The whole layout stays hidden until an outcome is known. Both the success and failure
		// paths make it visible.
		findViewById(R.id.activity_accept_word_all_layout).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.accept_word_word_TV)).setText(vote.getWord());
		// The type decides the mode. Clearing it, as the edit-word button does, switches the same
		// item to word mode.
		if (vote.getType() == null) {
			/**
			 * if word is pending
			 */
			wordHandling(vote);
		} else {
			/**
			 * if activity is pending
			 */
			activitiesHandling(vote);
		}

		// Deny is wired in both modes and sends only the item id, for example "id=12".
		findViewById(R.id.accept_word_btn_deny).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(AcceptWordActivity.this);
				builder.setMessage(AcceptWordActivity.this.getString(R.string.accept_word_question_wordDeny, vote.getWord()));
				builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						new VoteWordDenyAsyncTask(AcceptWordActivity.this).execute("id=" + vote.getId());
					}
				});
				builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// nothing
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

		/**
		 * add-word button is hidden if it is not allowed to send any words to server for this user
		 */
		if (vote.isShowAddwordBtn()) {
			findViewById(R.id.accept_word_btn_addWord_new).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					DialogFragment newFragment = new AddWordDialog();
					newFragment.show(getSupportFragmentManager(), "addWord");
				}
			});
		} else {
			// Hides the whole add-word section when the bean does not allow adding words.
			findViewById(R.id.accept_word_addword_allowed).setVisibility(View.GONE);
		}
	}

	public void onLoadingFail() {
		findViewById(R.id.activity_accept_word_all_layout).setVisibility(View.VISIBLE);
		// On failure the item section is hidden, and only adding a word is offered, through a
		// different button than in the success case.
		findViewById(R.id.accept_word_SuccessLayout).setVisibility(View.GONE);

		findViewById(R.id.accept_word_btn_addWord).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				DialogFragment newFragment = new AddWordDialog();
				newFragment.show(getSupportFragmentManager(), "addWord");
			}
		});
	}

	/**
	 * If word is pending
	 */
	private void wordHandling(final VoteBean vote) {
		// Word mode hides the activity-rating and any-word sections.
		findViewById(R.id.accept_word_activitiesLayout).setVisibility(View.GONE);
		findViewById(R.id.accept_word_anyWordLayout).setVisibility(View.GONE);
		final Button btnAccept = (Button) findViewById(R.id.accept_word_btn_accept);
		btnAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(AcceptWordActivity.this);
				builder.setMessage(AcceptWordActivity.this.getString(R.string.accept_word_question_wordAccept, vote.getWord()));
				builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						new VoteWordDoAsyncTask(AcceptWordActivity.this).execute("id=" + vote.getId() + "&type=WORD");
					}
				});
				builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// nothing
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

		final Button repairButton = (Button) findViewById(R.id.accept_word_btn_repair);
		final EditText repairET = (EditText) findViewById(R.id.accept_word_edit);
		repairET.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Uses the same three-character threshold as the repair button. With "ab" typed,
				// accept stays enabled; with "abc" it is disabled, so an accept is not sent while
				// a repair is typed.
				if (s.toString().length() > 2) {
					btnAccept.setEnabled(false);
				} else {
					btnAccept.setEnabled(true);
				}
			}
		});

		repairButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Below three characters only an informational dialog is shown and nothing is
				// sent.
				if (repairET.getText().length() < 3) {
					AlertDialog.Builder builder = new AlertDialog.Builder(AcceptWordActivity.this);
					builder.setMessage(AcceptWordActivity.this.getString(R.string.accept_word_EditWord_empty, vote.getWord(),
							repairET.getText()));
					builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(AcceptWordActivity.this);
					builder.setMessage(AcceptWordActivity.this.getString(R.string.accept_word_question_wordRepair, vote.getWord(),
							repairET.getText()));
					builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							try {
								// The corrected word is URL-encoded as UTF-8, a charset every Java
								// platform must support, before being added as value.
								new VoteWordDoAsyncTask(AcceptWordActivity.this).execute("id=" + vote.getId() + "&type=WORD&value="
										+ URLEncoder.encode(repairET.getText().toString(), "UTF-8"));
							} catch (UnsupportedEncodingException e) {
								Toast.makeText(AcceptWordActivity.this, "Error while sending word to server.", Toast.LENGTH_SHORT)
									.show();
							}
						}
					});
					builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// nothing
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
			}
		});
	}

	/**
	 * If activity is pending
	 */
	private void activitiesHandling(final VoteBean vote) {
		// Activity mode hides the word and any-word sections.
		findViewById(R.id.accept_word_wordLayout).setVisibility(View.GONE);
		findViewById(R.id.accept_word_anyWordLayout).setVisibility(View.GONE);

		TextView activityT = (TextView) findViewById(R.id.accept_word_activity);
		// A type other than these three leaves the label text as the layout defines it.
		if (vote.getType() == ActivityEnum.DRAW) {
			activityT.setText(getString(R.string.addWordDialog_draw));
		} else if (vote.getType() == ActivityEnum.VERBAL) {
			activityT.setText(getString(R.string.addWordDialog_verbal));
		} else if (vote.getType() == ActivityEnum.PANTOMIME) {
			activityT.setText(getString(R.string.addWordDialog_pantomime));
		}

		Button btn3 = (Button) findViewById(R.id.accept_word_btn3);
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The 3, 4, 5 and 0 buttons all route through sendActivityPoints with their fixed
				// point value.
				sendActivityPoints(vote, 3);
			}
		});
		Button btn4 = (Button) findViewById(R.id.accept_word_btn4);
		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendActivityPoints(vote, 4);
			}
		});
		Button btn5 = (Button) findViewById(R.id.accept_word_btn5);
		btn5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendActivityPoints(vote, 5);
			}
		});
		Button btn0 = (Button) findViewById(R.id.accept_word_btn0);
		btn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendActivityPoints(vote, 0);
			}
		});

		Button btnEditWord = (Button) findViewById(R.id.accept_word_btn_editWord);
		btnEditWord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the type and passes the bean to a new instance, which then takes the word
				// branch without contacting the server.
				vote.setType(null);

				Intent intent = new Intent(AcceptWordActivity.this, AcceptWordActivity.class);
				intent.putExtra(INTENT_VOTE_BEAN, vote);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Sends points for activity.
	 */
	public void sendActivityPoints(final VoteBean vote, final int points) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Stays empty for a type other than the three handled, so the message then names no
		// activity.
		String act = "";
		if (vote.getType() == ActivityEnum.DRAW) {
			act = getString(R.string.card_act_draw);
		} else if (vote.getType() == ActivityEnum.VERBAL) {
			act = getString(R.string.card_act_verbal);
		} else if (vote.getType() == ActivityEnum.PANTOMIME) {
			act = getString(R.string.card_act_pantomime);
		}
		// Zero points uses a separate message that does not include the points value.
		if (points == 0) {
			builder.setMessage(getString(R.string.accept_word_question_sent0Points, vote.getWord(), act));
		} else {
			builder.setMessage(getString(R.string.accept_word_question_sentPoints, vote.getWord(), act, points));
		}
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Maps the type to its server code. For id 12, VERBAL and 4 points, the query is
				// "id=12&type=VERB&value=4".
				String activityString = "";
				if (vote.getType() == ActivityEnum.DRAW) {
					activityString = "DRAW";
				} else if (vote.getType() == ActivityEnum.VERBAL) {
					activityString = "VERB";
				} else if (vote.getType() == ActivityEnum.PANTOMIME) {
					activityString = "PANT";
				}

				new VoteWordDoAsyncTask(AcceptWordActivity.this).execute("id=" + vote.getId() + "&type=" + activityString
						+ "&value=" + points);
			}
		});
		builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// nothing
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Success and failure are handled the same way, so the user sees the same message either way.
	 */
	public void onSendingSuccessfull() {
		onSendingFinished();
	}

	public void onSendingFail() {
		onSendingFinished();
	}

	private void onSendingFinished() {
		/**
		 * dialog - display information for user
		 */
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.accept_word_sended_msg));
		builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Restarts without extras, so the next pending item is fetched and this finished
				// one is not shown again.
				Intent intent = new Intent(AcceptWordActivity.this, AcceptWordActivity.class);
				startActivity(intent);
				finish();
			}
		});
		builder.create().show();
	}
}
