// The phone: a stand-in for the Android device (not a test, it asserts nothing). Under Robolectric
// it starts the server stand-in, launches the activity that the manifest names MAIN/LAUNCHER as
// Android does, prints the texts that the screen shows and saves a PNG of it under target/phone/
// (robolectric.properties sets native graphics, which draw real pixels).
// Run: mvn -q test -Dtest=Phone

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class Phone {

	@Test
	public void start() throws Exception {
		GameServer.start();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		View screen = activity.getWindow().getDecorView();
		System.out.println("phone: " + launcher.getName() + " shows:");
		print(screen);

		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/phone/" + launcher.getSimpleName() + ".png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("phone: screen saved to " + png.getPath());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof EditText) {
			EditText field = (EditText) view;
			System.out.println("  [" + (field.length() > 0 ? field.getText() : field.getHint()) + "]");
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
