/*
 * Routes each menu item either onto the custom action bar or into the plain options menu, based on
 * whether the action bar is rebuilding its menu at that moment. refreshActionBar raises
 * actionBarShown only for the span of refreshMenu. During that call addMenuItem adds items and
 * addHiddenMenuItem skips them, and outside it the roles are reversed. The action bar is looked up
 * by id on the host activity at each use, and showAction sets its home button.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.aj;
import a.b.b.bh;
import android.app.Activity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import dk.zaltara.android.KitchenTimer.ViewIds;
import mobi.wellato.actionbar.widget.ActionBar;
import mobi.wellato.actionbar.widget.MenuItemImpl;

/**
 * Puts menu items on the custom action bar or into the options menu.
 */
public final class ActionBarMenuDelegate implements a.n, MenuDelegate {

	private Activity host;
	
	/**
	 * True only inside refreshActionBar; it decides which of the two add methods really adds an
	 * item.
	 */
	private boolean actionBarShown;
	
	public ActionBarMenuDelegate(final Activity activity) {
		host = activity;
		actionBarShown = false;
	}

	private ActionBar getActionBar() {
		return (ActionBar)host.findViewById(ViewIds.actionBar);
	}

	@Override
	public final MenuItem addMenuItem(final Menu _menu,
											 final int _group,
											 final int _id,
											 final int _ofs,
											 final int _icon,
											 final int _title) {
		// Stays null outside an action-bar rebuild, so the item then appears only through
		// addHiddenMenuItem.
		MenuItem item = null;
		if (actionBarShown) {
			item = _menu.add(_group, _id, _ofs, _title);
			// Setting show-as-action needs a MenuItemImpl; any other item type throws aj carrying
			// the item.
			if (!(item instanceof MenuItemImpl)) {
				throw new aj(item);
			}
			((MenuItemImpl)item).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			item.setIcon(_icon);
		}
		return item;
	}

	@Override
	public final void showAction(final int id, final boolean actual) {
		// With actual set, the home icon also gets a click listener from AlarmController;
		// otherwise it is only an icon.
		if (actual) {
			getActionBar().setHomeAction(id, AlarmController.createClickListener(host)); 
		} else {
			getActionBar().setHomeIcon(id);
		}
	}

	@Override
	public final MenuItem addHiddenMenuItem(final Menu _menu,
												   final int _group,
												   final int _id,
												   final int _ofs,
												   final int _icon,
												   final int _title) {
		MenuItem item = null;
		if (!actionBarShown) {
			item = _menu.add(_group, _id, _ofs, _title);
			item.setIcon(_icon);
		}
		return item;
	}

	@Override
	public final void setupActionBar () {
		AlarmController.instance.attachTimerView(host, (LinearLayout) host.findViewById(ViewIds.buttonBar));
	}
	
	@Override
	public final void refreshActionBar() {
		Log.i(GingerbreadActivityImpl.instance.getImplName(), new bh().h("activity = ").h(host).toString());
		Log.i(GingerbreadActivityImpl.instance.getImplName(), new bh().h("actionBar = ").h(getActionBar()).toString());
		if (getActionBar() != null) {
			// items are added to the action bar only while it rebuilds its menu
			actionBarShown = true;
			getActionBar().refreshMenu(host);
			// Reset at once so that later options-menu building sends items down the hidden path
			// again.
			actionBarShown = false;
		}
	}
}
