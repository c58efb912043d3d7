package dk.zaltara.android.KitchenTimer.app.ui;

import a.aa;
import a.ai;

import java.io.Serializable;

import dk.zaltara.android.KitchenTimer.CountdownTimer;

public final class TimerToggleAction extends a.d.d implements Serializable {
    private static long serialVersion = 0L;
    private final TimerFragment screen;

    public TimerToggleAction(TimerFragment screen) {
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
            if (timer.isRunning()) {
                // A running timer at or below zero is expired; otherwise it is paused. Either way
                // the screen then shows the paused state.
                if (timer.getSecondsLeft() <= 0) {
                    this.screen.getApp().pauseAndResetTimer(this.screen.getTimerId());
                } else {
                    this.screen.getApp().pauseTimer(this.screen.getTimerId());
                }
                this.screen.setPaused(true);
            } else if (timer.isPaused()) {
                // Resuming a paused timer makes the screen show the running state.
                this.screen.getApp().startTimer(this.screen.getTimerId());
                this.screen.setPaused(false);
            }
        }
        return a.d.f.a;
    }

}
