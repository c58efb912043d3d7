/*
 * Forwards a view click to the wrapped m, calling its g_ with the clicked view.
 */
package mobi.wellato;

import a.m;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
	private final m listener;

	@Override
	public final void onClick(final View view) {
		this.listener.g_(view);
	}


	public ViewClickListener(final m listener) {
		super();

		this.listener = listener;
	}
}
