/*
 * For both the list and the tablet screen, one test checks three options-menu titles and then
 * selects each item through the window's options panel. The help video item must start an http
 * `ACTION_VIEW`. The preferences item's intent is used to build `PreferencesActivity`, which must
 * list four settings. The new timer item must add a fragment under the dialog tag from
 * `TimerMenuIds`. Items 1 and 2 are found by raw ids, the new timer item by its resource id.
 */
package dk.zaltara.android.KitchenTimer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceActivity;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.Window;
import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.Screens;
import dk.zaltara.android.KitchenTimer.app.ui.TimerMenuIds;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 11: the options menu of the list and tablet screens, each item followed. */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuJobTest {
	@Rule
	public final Screens screens = new Screens();

	@Test
	public void listAndTabletMenusOpenTheVideoPreferencesAndNewTimer() {
		for (Class<? extends FragmentActivity> type : java.util.Arrays.asList(TimerListActivity.class, TabletActivity.class)) {
			FragmentActivity screen = Screens.buildActivity(type).setup().get();
			// Runs posted work, such as a menu rebuild, before the options menu is read.
			ShadowLooper.idleMainLooper();
			Menu menu = shadowOf(screen).getOptionsMenu();
			assertEquals("New timer", menu.findItem(R.id.menu_new_timer).getTitle().toString());
			assertEquals("Help video", menu.findItem(2).getTitle().toString());
			assertEquals("Preferences", menu.findItem(1).getTitle().toString());

			Intent video = select(screen, 2);
			assertEquals(Intent.ACTION_VIEW, video.getAction());
			assertEquals("http", video.getData().getScheme());

			// The preferences item's intent opens the preferences screen with its four settings.
			Intent prefs = select(screen, 1);
			// Building from the intent the menu started checks that this intent really leads to
			// the preferences screen.
			PreferenceActivity opened = (PreferenceActivity) Screens
					.buildActivity(PreferencesActivity.class, prefs).setup().get();
			ShadowLooper.idleMainLooper();
			assertEquals(4, opened.getListView().getCount());

			select(screen, R.id.menu_new_timer);
			// The screen's simple name is the failure message, so a failure names the loop pass
			// that failed.
			assertNotNull(type.getSimpleName(), screen.getSupportFragmentManager()
					.findFragmentByTag(TimerMenuIds.instance.newTimerDialogTag()));
		}
	}

	/** Selects the item through the window's options panel, as a tap does; returns what it started. */
	private static Intent select(FragmentActivity screen, int id) {
		// Goes through the window's panel path instead of calling `onOptionsItemSelected`
		// directly. For the new timer item nothing is started and the result is null.
		screen.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
		ShadowLooper.idleMainLooper();
		return shadowOf(screen).getNextStartedActivity();
	}
}
