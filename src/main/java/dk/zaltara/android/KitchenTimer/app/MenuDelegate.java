/*
 * Menu and action-bar hooks: addMenuItem for items on the action bar, addHiddenMenuItem for the
 * options menu, plus home-icon, setup and refresh steps.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.view.Menu;
import android.view.MenuItem;

public interface MenuDelegate {

	public MenuItem addMenuItem(Menu _menu, int _group, int _id, int _ofs, int _icon, int _title);
	public void showAction(int id, boolean actual);
	public MenuItem addHiddenMenuItem(Menu _menu, int _group, int _id, int _ofs, int _icon, int _title);
	public void setupActionBar();
	public void refreshActionBar();
}
