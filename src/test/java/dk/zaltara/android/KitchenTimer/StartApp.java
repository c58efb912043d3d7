/*
 * Starts the app the way a launcher would and records what its first screen shows. Robolectric
 * runs with native graphics, and the package manager's launch intent picks the activity class, so
 * the manifest decides which screen opens. `print` writes the text of the activity's visible view
 * tree to standard output, then the text of a dialog if one is showing. The activity's window is
 * then measured, laid out and drawn at 480 by 800 pixels into a bitmap, which is saved as a PNG.
 */
package dk.zaltara.android.KitchenTimer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): Android's part only. Robolectric creates the manifest's Application, the
 * launcher intent opens its activity, and the first screen's text is printed and drawn to
 * target/start-screen.png. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher entry in the manifest names the component, and `asSubclass` throws
		// `ClassCastException` if that class is not an `Activity`.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// `setup()` takes the activity through create, start and resume and makes it visible, so
		// anything shown at start, including a dialog, exists before printing.
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
		// The latest dialog may already be dismissed, so only one still showing is printed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			print(dialog.getWindow().getDecorView());
		}
		View root = activity.getWindow().getDecorView();
		// Measure and layout must come before `draw`: without them the views keep zero size and
		// the bitmap stays blank. `EXACTLY` forces the root to the full 480x800 frame.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start-screen.png");
		// `mkdirs` creates `target` when it is absent. Its result is not checked, because it also
		// returns false when the directory already exists.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== wrote " + png.getAbsolutePath());
	}

	/**
	 * Depth-first and in child order. Returning on a view that is not `VISIBLE` skips its whole
	 * subtree, so text inside hidden or gone containers is never printed. Any `TextView` subclass,
	 * such as a button, counts, but only when its text is non-empty.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
