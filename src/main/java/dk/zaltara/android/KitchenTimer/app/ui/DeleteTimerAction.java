/*
 * Positive-button callback of DeleteTimerDialog. It cancels the timer with the dialog's row id
 * through the application object, dismisses the dialog, and then notifies the dialog's target
 * fragment.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.content.DialogInterface;

import dk.zaltara.android.KitchenTimer.app.AlarmController;

import java.io.Serializable;

public final class DeleteTimerAction extends a.d.a_2 implements Serializable {
    private static long serialVersion = 0L;
    private final DeleteTimerDialog owner;

    public DeleteTimerAction(DeleteTimerDialog owner) {
        super();
        if (owner == null) {
            throw new NullPointerException();
        }
        this.owner = owner;
    }

    @Override
    public final Object a(Object dialogObject, Object which) {
        DialogInterface dialog = (DialogInterface) dialogObject;
        a.d.p.e(which);
        AlarmController.instance.getApplication().cancelTimer(this.owner.getRowId());
        // The cast below requires the target to be a TimerFragment, which DeleteOrConfirmAction
        // sets with setTargetFragment before showing the dialog.
        dialog.dismiss();
        ((TimerFragment) this.owner.getTargetFragment()).notifyOwner();
        return a.d.f.a;
    }

}
