package eu.dallato.activity.helper;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import eu.dallato.activity.R;

/**
 * Counts down a round, showing the seconds left in the given view.
 */
public class TimerCountDown extends CountDownTimer {

	private Activity activity;

	private TextView textView;

	private long millisUntilFinished;

	public TimerCountDown(Activity activity, long millisInFuture, TextView textView) {
		super(millisInFuture, 1000);
		this.activity = activity;
		this.textView = textView;
		this.millisUntilFinished = millisInFuture;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.millisUntilFinished = millisUntilFinished;
		textView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
	}

	@Override
	public void onFinish() {
		millisUntilFinished = 0;
		textView.setText(activity.getString(R.string.card_timeout));
	}

	/**
	 * The time left: all of it before start, 0 once finished.
	 */
	public long getMillisUntilFinished() {
		return millisUntilFinished;
	}
}
