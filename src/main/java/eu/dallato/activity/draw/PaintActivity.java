package eu.dallato.activity.draw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import eu.dallato.activity.R;
import eu.dallato.activity.bean.log.LogTypeEnum;
import eu.dallato.activity.bean.log.SimpleLogBean;
import eu.dallato.activity.db.DbHelper;
import eu.dallato.activity.helper.LogAsyncTask;
import eu.dallato.activity.helper.TimerCountDown;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawing screen for one charades word. It runs the round's countdown, hands the unfinished
 * drawing back to the caller, and can upload the picture to build a Facebook feed-dialog link.
 */
public class PaintActivity extends Activity implements OnAsyncTaskComplete {
	
	public static final String CANVAS_BITMAP = "canvas_bitmap";
	
	public static final String IMAGE_JSON = "image_json";
	
	public static final String TIMER_SECONDS = "timer_seconds";
	
	public static final String TEAM_NAME = "team_name";

	public static final String WORD_TEXT = "word_text";
	
	public static final String WORD_ID = "word_id";
	
	private static final int REQUEST_FB_SHARE = 1000;	
	
	TimerCountDown timer;
	
	DbHelper db = new DbHelper(this);
	
	DrawView drawView;
	
	ImageView settingBtn;
	
	SlidingDrawer slidingDrawer;
	
	String teamName;
	
	String wordText;
	
	int wordId;	
	
	boolean isEraser = false;
	
	/**
	 * With isClick true, this toggles the eraser: on paints WHITE, and off always goes back to
	 * BLACK rather than the earlier colour. With isClick false, it only clears the flag and icon
	 * and leaves the colour to the caller.
	 */
	public void handleEraser(boolean isClick) {
		ImageView eraseBtn = (ImageView)findViewById(R.id.paintEraseBtn);
		
		if (isClick) {
			if (isEraser) {
				drawView.setColor(Color.BLACK);
				eraseBtn.setImageResource(R.drawable.paint_erase);
			} else {
				drawView.setColor(Color.WHITE);
				eraseBtn.setImageResource(R.drawable.paint_nerase);
			}
			
			isEraser = !isEraser;
		} else {
			isEraser = false;
			eraseBtn.setImageResource(R.drawable.paint_erase);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		
		// Must come before setContentView; Android refuses window features requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_paint);
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// The screen is kept on unless the preference is explicitly set to false.
		if (settings.getBoolean("keep_screen_on", true)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}		
		
		this.teamName = getIntent().getStringExtra(TEAM_NAME);
		this.wordText = getIntent().getStringExtra(WORD_TEXT);
		// A missing word id becomes 0 and is still used in the upload filename and the share link.
		this.wordId = getIntent().getIntExtra(WORD_ID, 0);
		
		this.drawView = (DrawView) findViewById(R.id.paintDrawView);
		this.settingBtn = (ImageView)findViewById(R.id.settingsBtn);
		
		slidingDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawer1);
		slidingDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {	
			@Override
			public void onDrawerOpened() {
				settingBtn.setImageResource(R.drawable.draw_settings_down);
			}
		});
		slidingDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {	
			@Override
			public void onDrawerClosed() {			
				settingBtn.setImageResource(R.drawable.draw_settings_up);
			}
		});

		
		// initialize on click listeners for buttons		
		ImageView fbShareBtn = (ImageView)findViewById(R.id.paintFBShareBtn);
		fbShareBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				
				// show confirmation dialog if the image really should be shared
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PaintActivity.this);
				dialogBuilder.setMessage(getString(R.string.paint_activity_fb_share));
				// On confirmation the share is logged and the upload starts. The filename joins
				// app UID and word id, e.g. UID "abc" and word 42 give "abc_42". The word id is
				// passed as a String because the task casts each parameter.
				dialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// log the share event
						new LogAsyncTask(PaintActivity.this, new SimpleLogBean(LogTypeEnum.IMG_SHARE)).execute();

						// get bitmap from canvas
						Bitmap b = drawView.getCanvasBitmap();
						
						// build the name of a file based on app uid and word id
						String filename = db.getAppUIDFromConfigTable() + "_" + wordId;
						
						// upload the bitmap
						new UploadImageAsyncTask(PaintActivity.this).execute(b, filename, "" + wordId);
					}
				});

				dialogBuilder.setNegativeButton(R.string.no, null);
				dialogBuilder.create().show();
			}
		});
		
		ImageView backBtn = (ImageView)findViewById(R.id.paintBackBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				onBackPressed();
			}
		});
		
		ImageView eraseBtn = (ImageView)findViewById(R.id.paintEraseBtn);
		eraseBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handleEraser(true);
			}
		});
		
		ImageView newBtn = (ImageView)findViewById(R.id.paintNewBtn);
		newBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {				
				// show confirmation dialog if the image really should be deleted
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PaintActivity.this);
				dialogBuilder.setMessage(getString(R.string.paint_activity_delete_image));
				dialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clearing happens only after the user confirms.
						drawView.doDelete();
					}
				});
				dialogBuilder.setNegativeButton(R.string.no, null);
				dialogBuilder.create().show();				
			}				
		});
		
		// initialize colours available to pick up
		ImageView blackBtn = (ImageView)findViewById(R.id.imageColorBlack);
		// Each colour button also closes the drawer and turns the eraser off, so the eraser icon
		// matches the colour in use.
		blackBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// set draw color
				drawView.setColor(Color.BLACK);
				// close the settings drawer
				slidingDrawer.close();
				// disable current erase button
				handleEraser(false);
			}
		});
		
		ImageView yellowBtn = (ImageView)findViewById(R.id.imageColorYellow);
		yellowBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// set draw color
				drawView.setColor(Color.YELLOW);
				// close the settings drawer
				slidingDrawer.close();
				// disable current erase button
				handleEraser(false);
			}
		});
		
		ImageView redBtn = (ImageView)findViewById(R.id.imageColorRed);
		redBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// set draw color
				drawView.setColor(Color.RED);
				// close the settings drawer
				slidingDrawer.close();
				// disable current erase button
				handleEraser(false);
			}
		});
		
		ImageView greenBtn = (ImageView)findViewById(R.id.imageColorGreen);
		greenBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// set draw color
				drawView.setColor(Color.GREEN);
				// close the settings drawer
				slidingDrawer.close();
				// disable current erase button
				handleEraser(false);
			}
		});
		
		ImageView blueBtn = (ImageView)findViewById(R.id.imageColorBlue);
		blueBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// set draw color
				drawView.setColor(Color.BLUE);
				// close the settings drawer
				slidingDrawer.close();
				// disable current erase button
				handleEraser(false);
			}
		});
		
		// initialize count down
		TextView countDownTextView = (TextView)this.findViewById(R.id.paintCountDownTV);
		// Despite the key name the value is milliseconds: the default 60000 is 60 s, and the value
		// returned on back comes from getMillisUntilFinished. Zero or less means no countdown.
		long timerMillis = getIntent().getLongExtra(TIMER_SECONDS, 60000L);
		timer = new TimerCountDown(this, timerMillis, countDownTextView);
		if (timerMillis > 0) {
			timer.start();
		} else {
			// no timer
			countDownTextView.setText(getString(R.string.card_timeout));
		}
				
		// get saved events (unfinished drawing) from the intent
		SerializedEvents se = (SerializedEvents)getIntent().getSerializableExtra(CANVAS_BITMAP);
		// The CANVAS_BITMAP extra carries serialized drawing events, not a bitmap, and must be
		// present here.
		drawView.setEvents(se.getEvents());
		
		SeekBar bar = (SeekBar)findViewById(R.id.penWidthBar); 
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				// do nothing
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// do nothing
			}
			@Override
			public void onStopTrackingTouch(SeekBar bar) {		
								
				// Width is applied only when the thumb is released. It is three times the
				// progress, e.g. progress 5 gives width 15 and progress 0 gives 0.
				int value = bar.getProgress();
				drawView.setWidth(value + (2*value));							
			}			
		});
	}
	
	@Override
    public void onBackPressed() {		
		// The timer is cancelled before its remaining time is read and returned.
		stopTimer();
		
		// log the stop event
		new LogAsyncTask(PaintActivity.this, new SimpleLogBean(LogTypeEnum.IMG_STOP)).execute();
		
		// return the remaining time and the unfinished drawing to the calling activity
		Intent intent = new Intent();
        // Remaining time and strokes go back under the same keys this screen reads in onCreate, so
        // the caller can relaunch and resume.
        intent.putExtra(TIMER_SECONDS, timer.getMillisUntilFinished());	
        intent.putExtra(CANVAS_BITMAP, new SerializedEvents(drawView.getEvents()));
		// The result has to be set before super.onBackPressed finishes the activity, or the caller
		// gets no data.
		setResult(RESULT_OK, intent);			
		
		super.onBackPressed();
	}
	
	@Override
    protected void onPause(){      	
		super.onPause();		
		// The countdown is cancelled whenever the screen leaves the foreground, and onResume
		// starts it again from the time left.
		stopTimer();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (timer != null && timer.getMillisUntilFinished() > 0) {
			timer.cancel();
			timer = new TimerCountDown(this, timer.getMillisUntilFinished(), (TextView) findViewById(R.id.paintCountDownTV));
			timer.start();
		}
	}
	
	/**
	 * Any Throwable from cancel is swallowed.
	 */
	public void stopTimer() {
		try{
			timer.cancel();
        } catch(Throwable t) {
            // just to prevent crash if the timer does not exist
        }
	}

	@Override
	public void onAsyncTaskComplete(String imageJson) {
		
		if (imageJson == null) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setMessage(getString(R.string.addWordDialog_connectionError));
			dialogBuilder.setPositiveButton(R.string.OK, null);
			dialogBuilder.create().show();
		} else {
			// the image has been uploaded successfully, imageJson is the JSON response of the server
			
			// build facebook share link:
			String publishUrl = getPublishUrl(teamName, wordText, imageJson);
			// A reply that isn't OK has finished this screen, and there is nothing to share.
			if (!isFinishing()) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publishUrl)));
			}
		}
	}

	/**
	 * Fields missing or null in the response stay empty strings. A response that isn't JSON, lacks
	 * "status" or has a status other than "OK" finishes the activity with RESULT_CANCELED.
	 */
	public String getPublishUrl(String teamName, String wordText, String imageJson) {
		String imgFilename = "";
		String linkUrl = "";
		String name = "";
		String description = "";
		String caption = "";
		
		try{
		
			// get data from JSON
			JSONObject jObject = new JSONObject(imageJson);
			
			// check the "status" field
			if (!"OK".equals(jObject.getString("status"))) {
				throw new JSONException("status is not OK");
			}
			
			// get Image from JSON
			if (!jObject.isNull("image")) {
				String url = jObject.getString("image");
				imgFilename = URLEncoder.encode(url,"UTF8");
			}

			// get link from JSON
			if (!jObject.isNull("link")) {
				String url = jObject.getString("link");
				linkUrl = URLEncoder.encode(url,"UTF8");
			}

			// get name from JSON
			if (!jObject.isNull("name")) {
				String nameText = jObject.getString("name");
				// Image, link, name, caption and description are URL-encoded here.
				name = URLEncoder.encode(nameText,"UTF8");
			}

			// get caption from JSON
			if (!jObject.isNull("caption")) {
				String captionText = jObject.getString("caption");
				caption = URLEncoder.encode(captionText,"UTF8");
			}

			// get description from JSON and set the team name and word
			if (!jObject.isNull("description")) {
				String descriptionText = jObject.getString("description");
				description= descriptionText;
			}
			
			// %1 becomes the word and %2 the team. For example, "Drew %1 for %2" with "cat" and
			// "Red" gives "Drew cat for Red", encoded as "Drew+cat+for+Red".
			description = URLEncoder.encode(description.replace("%1", wordText).replace("%2", teamName),"UTF8");
			
		} catch (JSONException e) {
			setResult(RESULT_CANCELED);
			finish();
		} catch (UnsupportedEncodingException e) {
			setResult(RESULT_CANCELED);
			finish();
		}
		
		// Same preference file and "sk" default as the upload task, so both requests name the same
		// language.
		String lang = getSharedPreferences("all_teams_playing", MODE_PRIVATE).getString("dictionary_lang", "sk");
		
		// %1$s app uid
		// %2$s word id
		// %3$s lang
		// %4$s app version
		// %5$s image
		final String FB_SHARE_URI_FORMAT = "https://charades.example/fb_share.php?app_uid=%1$s&wordId=%2$s&lang=%3$s&v=%4$s&image=%5$s";
		// do not add spaces within the FB_SHARE_URI_FORMAT and FB_SHARE_URI_FORMAT_REDIRECT
		final String FB_SHARE_URI_FORMAT_REDIRECT = "http://www.facebook.com/dialog/feed?app_id=%1$s&link=%2$s&picture=%3$s&name=%4$s&caption=%5$s&description=%6$s&redirect_uri=%7$s";
		
		// generate facebook share Uri
		String facebookShareUri = String.format(FB_SHARE_URI_FORMAT, db.getAppUIDFromConfigTable(), wordId, lang, 17, imgFilename);
		
		// encode the uri in order it can be sent as parameter
		String appId = this.getString(R.string.fb_app_id);
		
		// The whole share URL is encoded once more so it travels as the single redirect_uri value
		// of the feed dialog.
		String fbShareUriRedirect="";
		try {
			fbShareUriRedirect = URLEncoder.encode(facebookShareUri, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			// If encoding fails, the redirect falls back to the share page without parameters.
			fbShareUriRedirect = "https://charades.example/fb_share.php";
		}		
		// build the facebook share url
		return String.format(FB_SHARE_URI_FORMAT_REDIRECT,
				appId,
				linkUrl,
				imgFilename,
				name,
				caption,
				description,
				fbShareUriRedirect);
	} 
}
