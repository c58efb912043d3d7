/*
 * Forwards a dialog cancel event to the wrapped m by calling its g_ with the cancelled dialog.
 */
package mobi.wellato;

import a.m;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
	private final m listener;

	@Override
	public final void onCancel(final DialogInterface dialog) {
		this.listener.g_(dialog);
	}


	public DialogCancelListener(final m listener) {
		super();

		this.listener = listener;
	}
}
