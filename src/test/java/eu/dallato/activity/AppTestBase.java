package eu.dallato.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import eu.dallato.activity.helper.ServerConnectHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.GameServer;

/**
 * Runs a test against the server stand-in, with each AsyncTask's background part run at once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void startServer() {
		GameServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void setLang(String lang) {
		RuntimeEnvironment.getApplication().getSharedPreferences("all_teams_playing", 0).edit()
				.putString("dictionary_lang", lang).commit();
	}

	/**
	 * Sends a request to the server stand-in as the app's user, e.g. to set up proposals.
	 */
	protected static String send(String query) {
		return ServerConnectHelper.openURL(RuntimeEnvironment.getApplication(), "https://words.example/api/" + query, true);
	}

	protected static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Clicks a button (AlertDialog.BUTTON_POSITIVE, ...) of the latest alert dialog.
	 */
	protected static void clickDialog(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		idle();
	}
}
