package eu.dallato.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import eu.dallato.activity.AppTestBase;
import eu.dallato.activity.R;
import eu.dallato.activity.db.DbHelper;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.GameServer;

public class PaintActivityTest extends AppTestBase {

	private PaintActivity a;

	private ActivityController<PaintActivity> controller;

	private PaintActivity start(long ms, SerializedEvents events) {
		Intent i = new Intent().putExtra(PaintActivity.TEAM_NAME, "Reds").putExtra(PaintActivity.WORD_TEXT, "cat")
				.putExtra(PaintActivity.WORD_ID, 42).putExtra(PaintActivity.TIMER_SECONDS, ms)
				.putExtra(PaintActivity.CANVAS_BITMAP, events);
		controller = Robolectric.buildActivity(PaintActivity.class, i).setup();
		return a = controller.get();
	}

	private PaintActivity start() {
		return start(60000, new SerializedEvents(new ArrayList<SerializedEvent>()));
	}

	private void touch(int action, float x, float y) {
		a.drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A horizontal stroke along row y, from x 50 to 150. */
	private void stroke(int y) {
		touch(MotionEvent.ACTION_DOWN, 50, y + .5f);
		touch(MotionEvent.ACTION_MOVE, 100, y + .5f);
		touch(MotionEvent.ACTION_UP, 150, y + .5f);
	}

	private int pixel(int y) {
		return a.drawView.getCanvasBitmap().getPixel(100, y);
	}

	private void click(int id) {
		a.findViewById(id).performClick();
		idle();
	}

	@Test
	public void strokesShowAndSurviveASizeChange() {
		start();
		assertEquals(Color.WHITE, pixel(200));
		click(R.id.imageColorRed);
		stroke(200);
		assertEquals(Color.RED, pixel(200));
		a.drawView.layout(0, 0, 250, 300);
		assertEquals(250, a.drawView.getCanvasBitmap().getWidth());
		assertEquals(Color.RED, pixel(200));
	}

	@Test
	public void coloursAndEraser() {
		start();
		int[] ids = {R.id.imageColorYellow, R.id.imageColorRed, R.id.imageColorGreen, R.id.imageColorBlue, R.id.imageColorBlack};
		int[] colours = {Color.YELLOW, Color.RED, Color.GREEN, Color.BLUE, Color.BLACK};
		for (int i = 0; i < ids.length; i++) {
			click(ids[i]);
			stroke(50 + 20 * i);
			assertEquals(colours[i], pixel(50 + 20 * i));
		}
		click(R.id.imageColorRed);
		click(R.id.paintEraseBtn);
		stroke(50);
		assertEquals(Color.WHITE, pixel(50));
		click(R.id.paintEraseBtn);
		stroke(50);
		assertEquals(Color.BLACK, pixel(50));
		// a colour turns the eraser off, so the next click erases again
		click(R.id.paintEraseBtn);
		click(R.id.imageColorBlue);
		click(R.id.paintEraseBtn);
		stroke(70);
		assertEquals(Color.WHITE, pixel(70));
	}

	@Test
	public void widthIsThreeTimesTheBar() {
		start();
		SeekBar bar = a.findViewById(R.id.penWidthBar);
		bar.setProgress(5);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		stroke(200);
		assertEquals(Color.BLACK, pixel(206));
		assertEquals(Color.WHITE, pixel(209));
	}

	@Test
	public void newClearsOnlyAfterYes() {
		start();
		stroke(200);
		click(R.id.paintNewBtn);
		assertEquals("Delete the whole picture?", dialogMessage());
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Color.BLACK, pixel(200));
		click(R.id.paintNewBtn);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.WHITE, pixel(200));
		a.drawView.layout(0, 0, 250, 300);
		assertEquals(Color.WHITE, pixel(200));
	}

	@Test
	public void strokesAfterNewReplayWithThePenInUse() {
		start();
		click(R.id.imageColorRed);
		SeekBar bar = a.findViewById(R.id.penWidthBar);
		bar.setProgress(5);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		click(R.id.paintNewBtn);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		stroke(200);
		click(R.id.paintBackBtn);
		start(3000, (SerializedEvents) shadowOf(a).getResultIntent().getSerializableExtra(PaintActivity.CANVAS_BITMAP));
		assertEquals(Color.RED, pixel(206));
		assertEquals(Color.WHITE, pixel(209));
	}

	@Test
	public void countdownRunsFromTheTimePassed() {
		start(5000, new SerializedEvents(new ArrayList<SerializedEvent>()));
		TextView tv = a.findViewById(R.id.paintCountDownTV);
		assertEquals("5", tv.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("3", tv.getText().toString());
		// the countdown waits while the screen is away and goes on when it comes back
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		controller.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("2", tv.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("Time is up!", tv.getText().toString());
		start(0, new SerializedEvents(new ArrayList<SerializedEvent>()));
		assertEquals("Time is up!", ((TextView) a.findViewById(R.id.paintCountDownTV)).getText().toString());
	}

	@Test
	public void backReturnsTimeLeftAndDrawing() {
		start(5000, new SerializedEvents(new ArrayList<SerializedEvent>()));
		stroke(200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		click(R.id.paintBackBtn);
		ShadowActivity sa = shadowOf(a);
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, sa.getResultCode());
		Intent data = sa.getResultIntent();
		long left = data.getLongExtra(PaintActivity.TIMER_SECONDS, 0);
		assertTrue("" + left, left > 2000 && left <= 3000);
		start(3000, (SerializedEvents) data.getSerializableExtra(PaintActivity.CANVAS_BITMAP));
		assertEquals(Color.BLACK, pixel(200));
	}

	@Test
	public void shareUploadsTheDrawingAndOpensTheFeedDialog() throws Exception {
		start();
		stroke(200);
		click(R.id.paintFBShareBtn);
		assertEquals("Share the picture?", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		String uid = new DbHelper(a).getAppUIDFromConfigTable();
		assertTrue(GameServer.requests().contains("/api/log.php?type=IMG_SHARE&uid=" + uid));
		byte[] png = GameServer.image(uid + "_42");
		assertEquals(Color.BLACK, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(100, 200));
		String img = URLEncoder.encode("https://charades.example/img/" + uid + "_42", "UTF-8");
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.facebook.com/dialog/feed?app_id=000000000000000&link=" + img + "&picture=" + img
				+ ".png&name=Charades+drawing&caption=A+drawing+from+a+game+of+charades&description=cat+drawn+by+Reds&redirect_uri="
				+ URLEncoder.encode("https://charades.example/fb_share.php?app_uid=" + uid + "&wordId=42&lang=sk&v=17&image=" + img + ".png", "UTF-8"),
				view.getDataString());
	}

	@Test
	public void failedUploadShowsTheConnectionError() {
		start();
		new UploadImageAsyncTask(a).onPostExecute(null);
		assertEquals("Could not connect to the server.", dialogMessage());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void replyNotOkCancels() {
		start().getPublishUrl("Reds", "cat", "{\"status\":\"ERROR\"}");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
	}

	@Test
	public void nameCaptionAndDescriptionAreEncoded() {
		String url = start().getPublishUrl("Rock & $1", "50\\50",
				"{\"status\":\"OK\",\"name\":\"A&B = C\",\"caption\":\"?\u00fc\",\"description\":\"%1 by %2\"}");
		assertTrue(url, url.contains("&name=A%26B+%3D+C&caption=%3F%C3%BC&description=50%5C50+by+Rock+%26+%241&"));
	}
}
