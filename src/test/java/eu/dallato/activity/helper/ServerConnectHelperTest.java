package eu.dallato.activity.helper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import eu.dallato.activity.AppTestBase;
import eu.dallato.activity.bean.log.LogTypeEnum;
import eu.dallato.activity.bean.log.SimpleLogBean;
import eu.dallato.activity.db.DbHelper;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

public class ServerConnectHelperTest extends AppTestBase {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void openURLGivesTheBodyAndAddsTheUid() {
		String body = ServerConnectHelper.openURL(context, "https://words.example/api/words.php?lang=en", true);
		assertTrue(body, body.contains("\"umbrella\""));

		List<String> requests = GameServer.requests();
		String uid = new DbHelper(context).getAppUIDFromConfigTable();
		assertTrue(requests.toString(), requests.get(requests.size() - 1).equals("/api/words.php?lang=en&uid=" + uid));
	}

	@Test
	public void openURLGivesNullWhenRefusedOrUnreachable() {
		assertNull(ServerConnectHelper.openURL(context, "https://words.example/api/missing.php", false));
		assertNull(ServerConnectHelper.openURL(context, "https://localhost:1/api/words.php", false));
	}

	@Test
	public void logReachesTheServer() {
		new LogAsyncTask(context, new SimpleLogBean(LogTypeEnum.IMG_STOP)).execute();
		List<String> requests = GameServer.requests();
		assertTrue(requests.toString(), requests.get(requests.size() - 1).startsWith("/api/log.php?type=IMG_STOP&uid="));
	}
}
