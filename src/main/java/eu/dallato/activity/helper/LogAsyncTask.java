package eu.dallato.activity.helper;

import android.content.Context;
import android.os.AsyncTask;

import eu.dallato.activity.bean.log.SimpleLogBean;

/**
 * Sends one event to the server's log. The reply is not used.
 */
public class LogAsyncTask extends AsyncTask<Void, Void, Void> {

	private Context context;

	private SimpleLogBean log;

	public LogAsyncTask(Context context, SimpleLogBean log) {
		this.context = context;
		this.log = log;
	}

	@Override
	protected Void doInBackground(Void... params) {
		ServerConnectHelper.openURL(context, "https://words.example/api/log.php?type=" + log.getType().name(), true);
		return null;
	}
}
