/*
 * Click action for a timer screen's reset control. A running timer opens a ConfirmDialogFragment
 * for its row id. A paused timer is reset at once through pauseAndResetTimer. A timer that is
 * neither running nor paused, or a state that is not an ai, is left alone.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import a.aa;
import a.ai;

import java.io.Serializable;

import dk.zaltara.android.KitchenTimer.CountdownTimer;

public final class ResetOrPromptAction extends a.d.d implements Serializable {
    private static long serialVersion = 0L;
    private final TimerFragment screen;

    public ResetOrPromptAction(TimerFragment screen) {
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
            // Unlike DeleteOrConfirmAction, seconds left are not checked: a running timer at or
            // below zero also asks for confirmation.
            if (timer.isRunning()) {
                TimerFragment owner = this.screen;
                // No target fragment is set here, so the dialog only receives the row id.
                ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                dialog.setRowId(owner.getTimerId());
                dialog.show(owner.getFragmentManager(), TimerDialogTags.instance.getTagRestartTimer());
            } else if (timer.isPaused()) {
                this.screen.getApp().pauseAndResetTimer(this.screen.getTimerId());
                // The screen is told the timer is paused after the reset, so its controls
                // match the paused-then-reset timer.
                this.screen.setPaused(true);
            }
        }
        return a.d.f.a;
    }

}
