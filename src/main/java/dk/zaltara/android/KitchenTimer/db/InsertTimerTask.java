/*
 * Packages one timer write as an object; b() passes the captured timer to storeTimer, which
 * inserts the row or replaces the one with the same serial. updateTimerAsync creates these tasks.
 */
package dk.zaltara.android.KitchenTimer.db;

import dk.zaltara.android.KitchenTimer.CountdownTimer;

import java.io.Serializable;

/**
 * Writes the timer's row; run through TaskRunner, so off the main thread.
 */
public final class InsertTimerTask extends a.d.c implements Serializable {
    private final TimerDatabase database;
    private final CountdownTimer timer;

    public InsertTimerTask(final TimerDatabase database, final CountdownTimer timer) {
        super();
        // Only the database is checked; the timer is passed on exactly as given.
        if (database == null) throw new NullPointerException();
        this.database = database;
        this.timer = timer;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final Object b() {
        this.database.storeTimer(this.timer);
        return a.d.f.a;
    }
}
