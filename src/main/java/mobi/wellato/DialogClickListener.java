/*
 * Forwards dialog clicks to the wrapped a.l, passing the dialog and the clicked button or item
 * index unchanged.
 */
package mobi.wellato;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	private final a.l listener;

	@Override
	public final void onClick(final DialogInterface dialog, final int action) {
		this.listener.a(dialog, action);
	}


	public DialogClickListener(final a.l listener) {
		super();

		this.listener = listener;
	}
}
