/*
 * Keeps the timers in an SQLite file and two first-run flags in a private preferences file.
 * loadTimers rebuilds CountdownTimer objects through TimerFactory and picks the factory method by
 * the paused flag. storeTimer writes the same mapping in the other direction, so the two methods
 * must agree on what the time column holds. Writes either go straight through storeTimer and
 * deleteTimer, or are queued as an InsertTimerTask by updateTimerAsync.
 */
package dk.zaltara.android.KitchenTimer.db;

import a.b.a.bo;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.TimerFactory;
import mobi.wellato.os.TaskRunner;

import java.util.ArrayList;

/**
 * Persists the timers, one row per serial. A paused row keeps its seconds left in the time
 * column, a running row its wall-clock expiry in milliseconds.
 */
public final class TimerDatabase extends SQLiteOpenHelper implements a.n {
    private static final String TABLE = "timers";
    /**
     * loadTimers reads the columns by index, so this order (id, title, paused, duration, time)
     * must match the getLong, getString and getInt positions below.
     */
    private static final String[] COLUMNS = { "_id", "title", "paused", "duration", "time" };
    private final Context context;

    public TimerDatabase(final Context context) {
        super(context, "timers.db", null, 1);
        this.context = context;
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE timers (_id INTEGER PRIMARY KEY, title TEXT NOT NULL, paused INTEGER NOT NULL, duration INTEGER NOT NULL, time INTEGER NOT NULL)");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /**
     * Reads every stored timer; runs off the main thread.
     */
    public final bo loadTimers() {
        final ArrayList<CountdownTimer> timers = new ArrayList<CountdownTimer>();
        // The query has no selection and no ordering, so every row comes back in whatever order
        // SQLite returns it.
        final Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                final long serial = cursor.getLong(0);
                final String title = cursor.getString(1);
                final int duration = cursor.getInt(3);
                final long time = cursor.getLong(4);
                // A nonzero paused flag means time holds the seconds left, for example 90. Zero
                // means time holds an expiry instant in milliseconds.
                if (cursor.getInt(2) != 0) {
                    timers.add(TimerFactory.instance.createPausedTimer(title, time, serial, duration));
                }
                else {
                    timers.add(TimerFactory.instance.createWallClockTimer(title, time, serial, duration));
                }
            }
        } finally {
            cursor.close();
        }
        return new bo(timers);
    }

    /**
     * Inserts the timer, or replaces the row that has its serial.
     */
    public final void storeTimer(final CountdownTimer timer) {
        final ContentValues values = new ContentValues();
        values.put("_id", timer.getSerial());
        values.put("title", timer.getTitle());
        values.put("paused", timer.isPaused() ? 1 : 0);
        values.put("duration", timer.getDurationMinutes());
        // The long cast lets both branches yield one long value. A paused timer with 90 seconds
        // left stores 90; a running timer stores its expiry instant.
        values.put("time", timer.isPaused() ? (long) timer.getSecondsLeft() : timer.getWallClockExpiry());
        // replace overwrites the row whose _id equals the serial, so storing the same timer twice
        // still leaves one row.
        getWritableDatabase().replace(TABLE, null, values);
    }

    public final void deleteTimer(final long rowId) {
        getWritableDatabase().delete(TABLE, "_id = ?", new String[] { Long.toString(rowId) });
    }

    public final void updateTimerAsync(final CountdownTimer timer) {
        TaskRunner.run(new InsertTimerTask(this, timer));
    }

    public final boolean shouldShowWhatsNew() {
        return firstTime("whatsNewShown");
    }

    public final boolean shouldOfferShortcut() {
        return firstTime("shortcutOffered");
    }

    /**
     * True on the first call for the key only; the answer is remembered in the preferences.
     */
    private boolean firstTime(final String key) {
        final SharedPreferences preferences = this.context.getSharedPreferences("timers", Context.MODE_PRIVATE);
        if (preferences.getBoolean(key, false)) {
            return false;
        }
        // commit writes synchronously before it returns, so the very next call for the same key
        // already reads true and returns false.
        preferences.edit().putBoolean(key, true).commit();
        return true;
    }
}
