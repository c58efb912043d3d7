/*
 * Adds one menu item to an action bar as an action. g_ takes a MenuItemImpl and passes its icon,
 * its title and a click listener built around MenuItemClickAction to bar.addAction. It then stores
 * the view it gets back on the item.
 */
package mobi.wellato.actionbar.widget;

import a.d.d;
import a.d.f;

import android.view.View;

import java.io.Serializable;

import mobi.wellato.Listeners;

public final class AddItemFunction extends d implements Serializable {
	private static long serialVersionUID = 0L;

	private final ActionBar bar;

	public final ActionBarMenu handler;

	public AddItemFunction(ActionBar bar, ActionBarMenu handler) {
		super();
		// Only the bar is checked here, so a null handler is accepted.
		if (bar == null)
			throw new NullPointerException();
		this.bar = bar;
		this.handler = handler;
	}

	@Override
	public final Object g_(Object o) {
		MenuItemImpl item = (MenuItemImpl) o;
		View view = bar.addAction(item.getIcon(), item.getTitle(), Listeners
				.createViewClickListener(new MenuItemClickAction(this, item)));
		item.setActionViewHolder(view);
		return f.a;
	}
}
