package mobi.wellato;

import dk.zaltara.android.KitchenTimer.R;

/**
 * Integer IDs for the views of the action bar layouts.
 */
public final class ViewIds {
	/**
	 * These ids point into the app's R, so the bar layouts must declare them there.
	 */
	public static final int navButton = R.id.nav_button;

	public static final int progress = R.id.progress;

	public static final int homeButton = R.id.home_button;

	public static final int title = R.id.title;

	public static final int actionContainer = R.id.action_container;

	public static final int item = R.id.item;
}
