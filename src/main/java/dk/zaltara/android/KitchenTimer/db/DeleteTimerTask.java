/*
 * Packages one row deletion as an object: the constructor captures the database and the row id,
 * and b() later calls deleteTimer with them.
 */
package dk.zaltara.android.KitchenTimer.db;

import java.io.Serializable;

/**
 * Deletes the timer's row; run through TaskRunner, so off the main thread.
 */
public final class DeleteTimerTask extends a.d.c implements Serializable {
    private final TimerDatabase database;
    private final long rowId;

    public DeleteTimerTask(final TimerDatabase database, final long rowId) {
        super();
        // A null database fails here, at construction, rather than later when the task runs.
        if (database == null) throw new NullPointerException();
        this.database = database;
        this.rowId = rowId;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final Object b() {
        this.database.deleteTimer(this.rowId);
        return a.d.f.a;
    }
}
