/*
 * Click action for a timer screen's delete control, chosen by the timer state the fragment
 * reports. A running timer with no seconds left is cancelled at once and the owner is notified.
 * Any other timer gets a DeleteTimerDialog aimed at the fragment. A state that is neither an ai
 * nor equal to a.z.a throws aj.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import a.aa;
import a.ai;
import a.aj;

import java.io.Serializable;

import dk.zaltara.android.KitchenTimer.CountdownTimer;

public final class DeleteOrConfirmAction extends a.d.d implements Serializable {
    private static long serialVersion = 0L;
    private final TimerFragment screen;

    public DeleteOrConfirmAction(TimerFragment screen) {
        super();
        if (screen == null) {
            throw new NullPointerException();
        }
        this.screen = screen;
    }

    @Override
    public final Object g_(Object view) {
        aa state = this.screen.getTimerState();
        if (state instanceof ai) {
            CountdownTimer timer = (CountdownTimer) ((ai) state).a_3;
            // Example: a running timer at 0 or -5 seconds is removed without asking. A paused
            // timer, or one running with 30 seconds left, goes to the dialog.
            if (timer.isRunning() && timer.getSecondsLeft() <= 0) {
                this.screen.getApp().cancelTimer(this.screen.getTimerId());
                this.screen.notifyOwner();
            } else {
                TimerFragment owner = this.screen;
                DeleteTimerDialog dialog = new DeleteTimerDialog();
                // The target fragment is how DeleteTimerAction later reaches this TimerFragment to
                // call notifyOwner after deleting.
                dialog.setTargetFragment(owner, 0);
                dialog.setRowId(owner.getTimerId());
                dialog.show(owner.getFragmentManager(), TimerDialogTags.instance.getTagDeleteTimer());
            }
        } else {
            a.z none = a.z.a;
            if (none == null ? state != null : !none.equals(state)) {
                throw new aj(state);
            }
        }
        return a.d.f.a;
    }

}
