/*
 * Report dialog for a single word. It shows the word name in a question, checks that the typed
 * comment has at least three characters, then URL-encodes the comment and passes it with the word
 * id to a ReportWordAsyncTask bound to the host CardActivity.
 */
package eu.dallato.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import eu.dallato.activity.CardActivity;
import eu.dallato.activity.R;
import eu.dallato.activity.addword.ReportWordAsyncTask;
import eu.dallato.activity.bean.WordBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Asks for a comment on a word and sends it with ReportWordAsyncTask. setWord must be called
 * before the dialog is created, because word.getName() is read in onCreateDialog. When the system
 * rebuilds the dialog, the word comes back from the saved state.
 */
public class ReportDialog extends DialogFragment {

    WordBean word;

    public void setWord(WordBean word) {
        this.word = word;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key "word", the same key that onCreateDialog reads back when
        // savedInstanceState is present.
        outState.putSerializable("word", word);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            word = (WordBean) savedInstanceState.getSerializable("word");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_report, null);

        TextView reportTV = view.findViewById(R.id.reportTV);
        // word must be set by this point; a null word throws NullPointerException here.
        reportTV.setText(getActivity().getString(R.string.dialog_card_report_question, word.getName()));


        final EditText commentET = view.findViewById(R.id.reportComment);
        builder.setView(view)
                .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Fewer than three characters, such as "ok", opens a separate message
                        // dialog instead of sending. The report dialog still closes through the
                        // default dismissal of AlertDialog buttons, so nothing is sent in that
                        // case.
                        if (commentET.getText().length() < 3) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(R.string.card_report_empty_comment);
                            builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {}
                            });

                            AlertDialog dialog2 = builder.create();
                            dialog2.show();
                        } else {
                            String enc = "";

                            try {
                                // Spaces become "+" and non-ASCII characters become %XX byte
                                // escapes, so "bad word" is sent as "bad+word".
                                enc = URLEncoder.encode(commentET.getText().toString(), "UTF-8");
                            } catch (UnsupportedEncodingException e) {

                            }

                            // The cast requires the host activity to be a CardActivity; any other
                            // host throws ClassCastException.
                            new ReportWordAsyncTask((CardActivity) getActivity(), enc)
                                    .execute(word.getId());
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            // Cancel only triggers the default dismissal; no report is sent.
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        return builder.create();
    }
}
