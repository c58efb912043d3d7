/*
 * A minimal Menu that an activity fills through onCreatePanelMenu, so the action bar can turn the
 * entries into buttons. Only the add overloads do work: each creates a MenuItemImpl for the bar,
 * sets its title and appends it to an ordered buffer. getItem, getMenuItemAt, findItem and size
 * all read that buffer. Submenus, intent options, shortcuts, group changes, clear and removal are
 * ignored or return null, zero or false, so items only accumulate for the life of one instance.
 */
package mobi.wellato.actionbar.widget;

import runtime.None;
import runtime.Option;
import runtime.Some;
import runtime.MatchError;
import runtime.ScalaObject;
import runtime.collection.mutable.ArrayBuffer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public final class ActionBarMenu implements ScalaObject, Menu {

	public ActionBarMenu(ActionBar bar, Activity activity) {
		this.activity = activity;
		// The bar is required because string titles are resolved from its resources and each item
		// is built with it.
		if (bar == null) {
			throw new NullPointerException();
		}
		this.actionBar = bar;
		// Items are kept in insertion order, so getItem(i) returns the item from the i-th add
		// call.
		this.items = new ArrayBuffer((byte) 0);
	}
	private ActionBar actionBar;
	private final Activity activity;
	private final ArrayBuffer items;
	
	public final Activity getActivity() {
		return activity;
	}
	
	public final MenuItemImpl getMenuItemAt(int index) {
		// The cast holds because add is the only place items enter the buffer.
		return (MenuItemImpl) items.get(index);
	}

	@Override
	public final MenuItem add(int groupId, int itemId, int order, int titleId) {
		// Compute and forward.
		return add(groupId, itemId, order, actionBar.getResources()
				.getString(titleId));
	}

	/**
	 * The order argument is not stored, so items keep call order; for example, add with order 5
	 * and then add with order 1 leaves the order-5 item at index 0.
	 */
	@Override
	public final MenuItem add(int groupId, int itemId, int order,
			CharSequence title) {
		// Compute and delegate.
		MenuItemImpl item = new MenuItemImpl(actionBar, groupId, itemId);
		item.setTitle(title);
		items.append(item);
		return item;
	}

	@Override
	public final MenuItem add(CharSequence title) {
		// Compute and delegate.
		return add(Menu.NONE, Menu.NONE, Menu.NONE, title);
	}

	@Override
	public final MenuItem add(int titleId) {
		// Compute and delegate.
		return add(actionBar.getResources().getString(titleId));
	}

	@Override
	public final int addIntentOptions(int groupId, int itemId, int order,
			ComponentName caller, Intent[] specifics, Intent intent, int flags,
			MenuItem[] outSpecificItems) {
		// Do nothing and return nothing.
		return 0;
	}

	@Override
	public final SubMenu addSubMenu(CharSequence title) {
		// Always return null.
		return null;
	}

	@Override
	public final SubMenu addSubMenu(int titleId) {
		// Always return null.
		return null;
	}

	@Override
	public final SubMenu addSubMenu(int groupId, int itemId, int order,
			CharSequence title) {
		// Always return null.
		return null;
	}

	@Override
	public final SubMenu addSubMenu(int groupId, int itemId, int order,
			int titleId) {
		// Always return null.
		return null;
	}

	@Override
	public final void clear() {
		// Do nothing.
	}

	@Override
	public final void close() {
		// Do nothing.
	}

	@Override
	public final MenuItem findItem(int id) {
		// Find the corresponding item and return.
		Option found = items.find(new MenuItemIdMatcher(
				id));
		// find returns the first item whose id matches, so when ids are duplicated only the
		// earliest is returned.
		if (found instanceof Some) {
			return (MenuItem) ((Some) found).value;
		}
		// None yields null, which Menu.findItem also returns for an unknown id; any other result
		// raises MatchError.
		None nothing = None.instance;
		if (nothing == null ? found != null : !nothing.equals(found)) {
			throw new MatchError(found);
		}
		return null;
	}

	@Override
	public final MenuItem getItem(int index) {
		// Look up and return.
		return getMenuItemAt(index);
	}

	/**
	 * The answer rests on the item count alone; the items' own visibility is not checked.
	 */
	@Override
	public final boolean hasVisibleItems() {
		// Count and return.
		return size() != 0;
	}

	@Override
	public final boolean isShortcutKey(int keyCode, KeyEvent event) {
		// Always return `false`.
		return false;
	}

	@Override
	public final boolean performIdentifierAction(int id, int flags) {
		// Always return `false`.
		return false;
	}

	@Override
	public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
		// Always return `false`.
		return false;
	}

	@Override
	public final void removeGroup(int groupId) {
		// No-op.
	}

	@Override
	public final void removeItem(int id) {
		// No-op.
	}

	@Override
	public final void setGroupCheckable(int groupId, boolean checkable,
			boolean exclusive) {
		// No-op.
	}

	@Override
	public final void setGroupEnabled(int groupId, boolean enabled) {
		// No-op.
	}

	@Override
	public final void setGroupVisible(int groupId, boolean visible) {
		// No-op.
	}

	@Override
	public final void setQwertyMode(boolean isQwerty) {
		// No-op.
	}

	@Override
	public final int size() {
		// Get the size and return.
		return items.size();
	}
}
