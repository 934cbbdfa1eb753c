package eu.dallato.activity.addword;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import eu.dallato.activity.R;

/**
 * Tells how ads are removed: by the ad-free edition, whose store listing the button opens.
 */
public class RemoveAdsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remove_ads);

		findViewById(R.id.removeAdsBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=eu.dallato.activity.noads")));
			}
		});
	}
}
