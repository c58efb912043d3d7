/*
 * Forwards context-menu creation to the wrapped a.k, passing on the menu and its menu info while
 * dropping the view argument.
 */
package mobi.wellato;

import android.view.ContextMenu;
import android.view.View;

public final class ContextMenuListener implements View.OnCreateContextMenuListener {
	private final a.k listener;

	@Override
	public final void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo) {
		this.listener.a(menu, menuInfo);
	}


	public ContextMenuListener(final a.k listener) {
		super();

		this.listener = listener;
	}
}
