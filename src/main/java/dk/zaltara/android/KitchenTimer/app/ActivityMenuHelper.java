/*
 * Sets the menu ids and the video address on a TimerActivityContract and then builds its options
 * menu, so initActivity must run before buildMenu. The activity's own items come first. A video
 * item that opens the stored address with ACTION_VIEW and a preferences item that opens
 * PreferencesActivity follow, both in the first-id group.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import dk.zaltara.android.KitchenTimer.Strings;

public abstract class ActivityMenuHelper {
	
	public static void initActivity(final TimerActivityContract activity) {

		activity.setFirstMenuId();
		activity.setSecondMenuId();
		activity.setThirdMenuId();
		activity.setUrl("http://www.youtube.com/watch?v=bhZDqwk5k5c");
		
	}

	public static boolean buildMenu(final TimerActivityContract activity, final Menu menu) {

		activity.createOptionsMenu(menu);

		menu.add(activity.getFirstMenuId(),
			activity.getThirdMenuId(), 
			Menu.NONE, 
			Strings.menuVideo)
			.setIcon(android.R.drawable.ic_menu_view)
			.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getUrl())));

		menu.add(activity.getFirstMenuId(),
			activity.getSecondMenuId(),
			Menu.NONE,
			Strings.menuPreferences)
			.setIcon(android.R.drawable.ic_menu_preferences)
			.setIntent(new Intent((Context)activity, PreferencesActivity.class));

		// Returning true lets the menu be shown.
		return true;
	}
}
