/*
 * Dialog that lets the user pick a dictionary language from a spinner, saves the chosen key in
 * shared preferences and then opens UpdateActivity. The spinner is filled from two string-array
 * resources of keys and display values that are paired by index. Its starting position comes from
 * the stored key or, if none is stored, from the device locale. Selecting the "none" key disables
 * OK and shows an explanatory text. setFinishActivity must be called before OK is pressed if the
 * host activity should also be finished.
 */
package eu.dallato.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import eu.dallato.activity.R;
import eu.dallato.activity.UpdateActivity;
import eu.dallato.activity.bean.DictionaryPair;

public class DictLangSelectDialog extends DialogFragment {

    /**
     * Read only when OK is pressed; when true, the host activity is finished before UpdateActivity
     * is started.
     */
    boolean finishActivity = false;

    public void setFinishActivity(boolean finishActivity) {
        this.finishActivity = finishActivity;

    }

    /**
     * Kept as a field so the spinner listener, which is created before the dialog exists, can
     * reach the OK button once onCreateDialog has assigned it at the end.
     */
    AlertDialog dialog;

    Spinner spinner;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_dictionary, null);

        final TextView noneTV = view.findViewById(R.id.dictionary_none);
        noneTV.setText(getString(R.string.dialog_dictionary_noneTV, "feedback@app.example"));

        final SharedPreferences sharedPref = getActivity().getSharedPreferences("all_teams_playing", Context.MODE_PRIVATE);
        spinner = view.findViewById(R.id.dictionary_spinner);

        // The two arrays are paired by index, so values must have at least as many entries as keys
        // or the loop below throws ArrayIndexOutOfBoundsException.
        String[] keys = getActivity().getResources().getStringArray(R.array.dictionary_language_keys);
        String[] values = getActivity().getResources().getStringArray(R.array.dictionary_language_values);

        final DictionaryPair[] dictionaries = new DictionaryPair[keys.length];
        for (int i = 0; i < keys.length; i++) {
            dictionaries[i] = new DictionaryPair(keys[i], values[i]);
        }

        ArrayAdapter<DictionaryPair> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, dictionaries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The default "none" also serves as the "nothing stored" marker, and it equals the spinner
        // key for having no dictionary, so a stored "none" is likewise replaced by the locale
        // guess.
        String language = sharedPref.getString("dictionary_lang", "none");

        // no stored choice: detect language by locale
        if (language.equals("none")) {
            // Only the locale code "cs" is rewritten, to "cz", so that it can match the key list;
            // any other code is compared as it is.
            language = getResources().getConfiguration().locale.getLanguage().toLowerCase();
            if (language.equals("cs")) {
                language = "cz";
            }
        }

        // If no key equals the language, for example a locale code missing from the key array, the
        // selection falls back to position 0.
        int spPos = 0;
        for (int i=0; i < keys.length; i++) {
            // find spinner position of the language
            if (keys[i].equals(language)) {
                spPos = i;
                break;
            }
        }

        spinner.setSelection(spPos);

        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // OK stays enabled only while a real dictionary is selected; the "none" entry
                // disables it and shows the help text instead.
                if (dictionaries[position].getKey().equals("none")) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    noneTV.setVisibility(View.VISIBLE);
                } else {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    noneTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            }
        });

        builder.setView(view)
                .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // getSelectedItem returns the adapter's DictionaryPair, so the key saved
                        // is the one currently selected in the spinner.
                        DictionaryPair pair = (DictionaryPair) spinner.getSelectedItem();

                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("dictionary_lang", pair.getKey());

                        // commit writes synchronously, so the key is saved before the host
                        // activity is finished and UpdateActivity is started below.
                        editor.commit();

                        if (finishActivity) {
                            getActivity().finish();
                        }

                        Intent intent = new Intent(getActivity(), UpdateActivity.class);
                        intent.putExtra("ignoreQuestion", true);
                        startActivity(intent);
                    }
                });

        dialog = builder.create();
        return dialog;
    }
}
