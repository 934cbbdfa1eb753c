package eu.dallato.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import eu.dallato.activity.AppTestBase;
import eu.dallato.activity.MainActivity;
import eu.dallato.activity.R;
import eu.dallato.activity.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class DictLangSelectDialogTest extends AppTestBase {

	private MainActivity main;

	private AlertDialog open() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainLangBtn).performClick();
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	@Config(qualifiers = "cs")
	public void preselectsTheDeviceLanguageWithCsAsCz() {
		Spinner spinner = open().findViewById(R.id.dictionary_spinner);
		assertEquals("Czech", spinner.getSelectedItem().toString());
	}

	@Test
	public void noneDisablesOkAndAChoiceIsStoredAndOpensTheUpdate() {
		AlertDialog dialog = open();
		Spinner spinner = dialog.findViewById(R.id.dictionary_spinner);
		TextView none = dialog.findViewById(R.id.dictionary_none);
		spinner.setSelection(0);
		idle();
		assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
		assertEquals(View.VISIBLE, none.getVisibility());
		assertTrue(none.getText().toString().contains("feedback@app.example"));

		spinner.setSelection(4);
		idle();
		assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
		assertEquals(View.GONE, none.getVisibility());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("de", RuntimeEnvironment.getApplication().getSharedPreferences("all_teams_playing", Context.MODE_PRIVATE).getString("dictionary_lang", null));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("ignoreQuestion", false));
	}
}
