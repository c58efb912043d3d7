/*
 * Maps a MenuItemImpl to a Boolean that says whether the item is shown as an action.
 */
package mobi.wellato.actionbar.widget;

import a.d.d;

import java.io.Serializable;

public final class CheckedItemFunction extends d implements Serializable {
	private static long serialVersionUID = 0L;

	public CheckedItemFunction() {
		super();
	}

	@Override
	public final Object g_(Object item) {
		return ((MenuItemImpl) item).isShownAsAction();
	}
}
