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
    public final Object g_(Object p1) {
        aa state = this.screen.getTimerState();
        if (state instanceof ai) {
            CountdownTimer timer = (CountdownTimer) ((ai) state).a_3;
            if (timer.isRunning()) {
                // A running timer at or below zero is expired; otherwise it is started. Either way
                // the screen is then marked running.
                if (timer.getSecondsLeft() <= 0) {
                    this.screen.getApp().expire(this.screen.getTimerId());
                } else {
                    this.screen.getApp().start(this.screen.getTimerId());
                }
                this.screen.setRunning(true);
            } else if (timer.isPaused()) {
                // Resuming a paused timer leaves the screen marked not running.
                this.screen.getApp().resume(this.screen.getTimerId());
                this.screen.setRunning(false);
            }
        }
        return a.d.f.a;
    }

}
