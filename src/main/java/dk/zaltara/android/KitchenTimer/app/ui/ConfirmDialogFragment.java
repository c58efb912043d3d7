/*
 * Confirmation dialog for one timer row. The row id is stored and read through RowIdArgs helpers,
 * and the key is a plain in-memory field. onCreateDialog builds a cancellable yes/no alert. The
 * positive button wraps a RestartConfirmListener bound to this fragment, and the negative button
 * wraps a CancelListener.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import dk.zaltara.android.KitchenTimer.Strings;
import mobi.wellato.Listeners;

public final class ConfirmDialogFragment extends android.support.v4.app.DialogFragment implements a.n, RowIdHolder {
    /**
     * Kept only in the field, unlike the row id, which goes through RowIdArgs.
     */
    private String key;

    public ConfirmDialogFragment() {
        super();
        // Row-id state is prepared through RowIdArgs at construction, before any caller can use
        // setRowId.
        RowIdArgs.initRowIdKey(this);
    }

    @Override
    public final void setRowId(long rowId) {
        RowIdArgs.setRowId(this, rowId);
    }

    @Override
    public final void setKey(String key) {
        this.key = key;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog can be cancelled; "yes" runs the restart-confirm listener, and "no" cancels
        // the dialog.
        return new AlertDialog.Builder(getActivity()).setMessage(Strings.CONFIRM_MESSAGE).setCancelable(true).setPositiveButton(android.R.string.yes, Listeners.createClickListener(new RestartConfirmListener(this))).setNegativeButton(android.R.string.no, Listeners.createClickListener(new CancelListener())).create();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final long getRowId() {
        return RowIdArgs.getRowId(this);
    }

}
