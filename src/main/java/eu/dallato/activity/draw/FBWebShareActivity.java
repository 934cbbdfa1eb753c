package eu.dallato.activity.draw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import eu.dallato.activity.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deprecated. Opens the Facebook feed dialog in a WebView, built from the extras "team_name",
 * "word_text" and "image_json".
 */
@Deprecated
public class FBWebShareActivity extends Activity {

	public static final String POST_ID = "postId";
	public static final String TMP_IMAGE = "tmpImage";

	ProgressDialog progrDialog;

	String tmpImage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // get data
        String teamName = getIntent().getStringExtra("team_name");
        String wordText = getIntent().getStringExtra("word_text");
        String imageJSON = getIntent().getStringExtra("image_json");

        // prepare & launch
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fb_web_share);

		WebView webView = (WebView)findViewById(R.id.fbShareWebview);

		webView.loadUrl(getPublishUrl(teamName, wordText, imageJSON));
	}

	/**
	 * On malformed JSON or a status other than "OK", every parameter is emptied and the activity
	 * finishes with RESULT_CANCELED. The URL is still returned and loaded.
	 */
	private String getPublishUrl(String teamName, String wordText, String imageJSON) {
		tmpImage = "";
		String linkEnc = "";
		String nameEnc = "";
		String captionEnc = "";
		String descriptionEnc = "";
		try {
			String link = "";
			String name = "";
			String caption = "";
			String description = "";

			// 1. prepare params:
			// "link", "picture", "name", "caption", "description"
			JSONObject oImage = new JSONObject(imageJSON);
			// Throwing here sends a non-OK status through the same cleanup as malformed JSON.
			if ("OK".equals(oImage.getString("status"))) {
				// prepare link of image
		        if (!oImage.isNull("image")) {
		        	// use image link (direct file link, not html page url)
		    		tmpImage = oImage.getString("image");
		        } else {
		    		// no image
		    		tmpImage = "";
		        }
				// prepare image-related links (image page url)
		        if (!oImage.isNull("link")) {
		        	link = oImage.getString("link");
		        }
		        if (!oImage.isNull("name")) {
			        name = oImage.getString("name");
			        nameEnc = URLEncoder.encode(name, "UTF8");
		        }
		        if (!oImage.isNull("caption")) {
			        caption = oImage.getString("caption");
			        captionEnc = URLEncoder.encode(caption, "UTF8");
		        }
		        if (!oImage.isNull("description")) {
			        description = oImage.getString("description");
		        }
		        // "%1" becomes the word and "%2" the team, e.g. "%1 by %2" with "cat" and "Reds"
		        // gives "cat by Reds". Both extras must be non-null here.
		        description = description.replace("%1", wordText).replace("%2", teamName);
		        descriptionEnc = URLEncoder.encode(description, "UTF8");
			} else {
				// image not posted for unknown reason - FAIL
				throw new JSONException("status is not OK");
			}

			// link and tmpImage are URL-encoded too, like name, caption and description.
			linkEnc = URLEncoder.encode(link, "UTF8");
			tmpImage = URLEncoder.encode(tmpImage, "UTF8");
		}
		catch (JSONException e) {
			tmpImage = "";
			linkEnc = "";
			nameEnc = "";
			captionEnc = "";
			descriptionEnc = "";

			setResult(RESULT_CANCELED);
			finish();
		} catch (UnsupportedEncodingException e) {
			tmpImage = "";
			linkEnc = "";
			nameEnc = "";
			captionEnc = "";
			descriptionEnc = "";

			setResult(RESULT_CANCELED);
			finish();
		}

		return "http://www.facebook.com/dialog/feed?app_id="+getString(R.string.fb_app_id)+"&" +
				"link="+linkEnc+"&" +
				"picture="+tmpImage+"&" +
				"name="+nameEnc+"&" +
				"caption="+captionEnc+"&" +
				"description="+descriptionEnc+"&" +
				"redirect_uri=https://app.example/fb_share.php";
	}

}
