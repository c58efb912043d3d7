/*
 * Checks that both routes to the new-timer shortcut produce the same shortcut intent. An
 * `ACTION_CREATE_SHORTCUT` request resolves to `ProxyActivity`, which finishes at once with the
 * shortcut as its result. After the what's-new dialog is closed with back, the shortcut question
 * appears, and its positive button broadcasts one `INSTALL_SHORTCUT` intent. `assertShortcut`
 * checks the name, the icon resource and the target in both cases.
 */
package dk.zaltara.android.KitchenTimer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.Screens;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 12: the launcher's shortcut request and the shortcut offer both give the new-timer shortcut. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutJobTest {
	@Rule
	public final Screens screens = new Screens();

	/** The shortcut: the name, the icon and the intent that opens NewTimerActivity through the manifest. */
	static void assertShortcut(Intent shortcut) {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(app.getString(R.string.new_timer), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// Compares resource names, because the icon extra carries a name instead of an id.
		assertEquals(app.getResources().getResourceName(R.drawable.shortcut_icon), icon.resourceName);
		Intent open = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(NewTimerActivity.class.getName(), open.getComponent().getClassName());
		// Resolving by action alone through the package manager checks that the manifest's intent
		// filter also leads to `NewTimerActivity`, not only the explicit component.
		Intent byAction = new Intent(open.getAction()).setPackage(app.getPackageName());
		assertEquals(NewTimerActivity.class.getName(),
				app.getPackageManager().queryIntentActivities(byAction, 0).get(0).activityInfo.name);
	}

	@Test
	public void proxyAnswersCreateShortcut() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent request = new Intent(Intent.ACTION_CREATE_SHORTCUT).setPackage(app.getPackageName());
		List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(request, 0);
		// The first activity resolved for the request must be `ProxyActivity`.
		assertEquals(ProxyActivity.class.getName(), found.get(0).activityInfo.name);
		Activity proxy = Screens.buildActivity(ProxyActivity.class, request).setup().get();
		// The proxy must already be finishing after setup, with `RESULT_OK` and the shortcut as
		// its result.
		assertTrue(proxy.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(proxy).getResultCode());
		assertShortcut(shadowOf(proxy).getResultIntent());
	}

	@Test
	public void offerAfterWhatsNewClosedByBackInstallsOnYes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StartJobTest.launch();
		// Back on the what's-new dialog must lead to the shortcut question. The idle lets that
		// follow-up dialog appear.
		StartJobTest.showing(R.string.whats_new_message).onBackPressed();
		ShadowLooper.idleMainLooper();
		AlertDialog offer = StartJobTest.showing(R.string.shortcut_question);
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(offer.isShowing());
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Exactly one broadcast, the launcher's install action carrying the same extras as the
		// proxy's result.
		assertEquals(1, sent.size());
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
		assertShortcut(sent.get(0));
	}
}
