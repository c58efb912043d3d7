package dk.zaltara.android.KitchenTimer.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import dk.zaltara.android.KitchenTimer.Strings;

import mobi.wellato.Listeners;

public final class TimerOwner extends DialogFragment implements a.n {
    /**
     * The what's-new dialog can be cancelled. OK runs TimerDismissListener and cancelling runs
     * OfferShortcutAction, so each exit has its own action.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Strings.whatsNewTitle);
        builder.setMessage(Strings.whatsNewMessage);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, Listeners.createClickListener(new TimerDismissListener(this)));
        return builder.create();
    }

    /**
     * DialogFragment sets itself as the dialog's cancel listener, so a cancel arrives here.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        Listeners.createCancelListener(new OfferShortcutAction(this)).onCancel(dialog);
    }
}
