package eu.dallato.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import eu.dallato.activity.AppTestBase;
import eu.dallato.activity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FBWebShareActivityTest extends AppTestBase {

	private FBWebShareActivity start(String json) {
		Intent i = new Intent().putExtra("team_name", "Rock & Roll").putExtra("word_text", "$1").putExtra("image_json", json);
		return Robolectric.buildActivity(FBWebShareActivity.class, i).setup().get();
	}

	private String url(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.fbShareWebview)).getLastLoadedUrl();
	}

	@Test
	public void loadsTheFeedUrl() {
		Activity a = start("{\"status\":\"OK\",\"image\":\"https://i/1.png\",\"link\":\"https://i/1\",\"name\":\"A&B\",\"caption\":\"C?\",\"description\":\"%1 by %2\"}");
		assertEquals("http://www.facebook.com/dialog/feed?app_id=000000000000000&link=https%3A%2F%2Fi%2F1&picture=https%3A%2F%2Fi%2F1.png"
				+ "&name=A%26B&caption=C%3F&description=%241+by+Rock+%26+Roll&redirect_uri=https://app.example/fb_share.php", url(a));
	}

	@Test
	public void replyNotOkCancelsWithEmptyFields() {
		Activity a = start("{\"status\":\"ERROR\",\"name\":\"A\"}");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertEquals("http://www.facebook.com/dialog/feed?app_id=000000000000000&link=&picture=&name=&caption=&description=&redirect_uri=https://app.example/fb_share.php", url(a));
	}
}
