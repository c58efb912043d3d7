package mobi.wellato.actionbar.widget;

import runtime.ScalaObject;

import android.view.MenuItem;

/**
 * Holds the show-as-action values MenuItemImpl starts from and tests its flags against.
 */
public final class MenuHolder implements ScalaObject {
	
	/**
	 * New items are not shown as actions until setShowAsAction marks them.
	 */
	public final int getFlags() {
		return MenuItem.SHOW_AS_ACTION_NEVER;
	}
	
	/**
	 * The mask is the with-text bit, tested against an item's flags.
	 */
	public final int getFlagMask() {
		return MenuItem.SHOW_AS_ACTION_WITH_TEXT;
	}
	
	public final int getVisibleFlag() {
		// ALWAYS counts as visible; IF_ROOM is kept apart from it.
		return MenuItem.SHOW_AS_ACTION_ALWAYS;
	}
	
	public final int getIfRoomFlag() {
		return MenuItem.SHOW_AS_ACTION_IF_ROOM;
	}
}
