/*
 * A serializable callback that, when applied, reports its menu item as an options-panel selection
 * to the activity reached through the owning AddItemFunction's handler, and returns the activity's
 * boolean answer; the argument is ignored.
 */
package mobi.wellato.actionbar.widget;

import runtime.util.Function;

import android.view.Window;

import java.io.Serializable;

public final class MenuItemClickAction extends Function implements Serializable {

	private final AddItemFunction addItemFunction;
	private final MenuItemImpl item;
	
	public MenuItemClickAction(AddItemFunction addItemFunction, MenuItemImpl menuItem) {
		if (addItemFunction == null) {
			throw new NullPointerException();
		}
		this.addItemFunction = addItemFunction;
		this.item = menuItem;
	}
	
	@Override
	public final Object apply(Object in) {
		return this.addItemFunction.handler.getActivity().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
				this.item);
	}
	
	private static long serialVersionUID = 0L;
}
