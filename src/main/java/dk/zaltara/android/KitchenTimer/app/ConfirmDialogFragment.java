/*
 * Builds a cancelable yes/no alert: yes runs DeleteConfirmAction with this fragment, and no runs
 * DismissDialogAction. The back key closes it without running either action.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import dk.zaltara.android.KitchenTimer.Strings;

public final class ConfirmDialogFragment extends android.support.v4.app.DialogFragment implements a.n {
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(this.getActivity())
		.setTitle(Strings.confirmTitle)
		.setMessage(Strings.confirmMessage)
		.setCancelable(true)
		.setPositiveButton(android.R.string.yes, mobi.wellato.Listeners.createClickListener(new DeleteConfirmAction(this)))
		.setNegativeButton(android.R.string.no, mobi.wellato.Listeners.createClickListener(new DismissDialogAction()))
		.create();
	}
}
