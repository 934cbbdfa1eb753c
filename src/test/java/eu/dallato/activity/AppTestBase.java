package eu.dallato.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
