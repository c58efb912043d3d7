/*
 * Holds the application-wide timer state. Each change is applied first to the in-memory
 * TimerStore, then written to TimerDatabase through TaskRunner or updateTimerAsync, and then
 * announced with notifyService, which starts the timer service. The power manager, wake lock,
 * database and the screen and API checks are created lazily under one volatile bit mask with
 * double-checked locking. onCreate registers the instance with AlarmController before
 * TimerRestorer starts, and onTerminate closes the database and clears that registration.
 * Subclasses supply the extra layout and the options menu.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.PowerManager;
import android.view.Menu;
import android.widget.LinearLayout;

import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.DebugLog;
import dk.zaltara.android.KitchenTimer.TimerFactory;
import dk.zaltara.android.KitchenTimer.TimerStore;
import dk.zaltara.android.KitchenTimer.TimerStoreBase;
import dk.zaltara.android.KitchenTimer.db.DeleteTimerTask;
import dk.zaltara.android.KitchenTimer.db.InsertTimerTask;
import dk.zaltara.android.KitchenTimer.db.TimerDatabase;
import mobi.wellato.os.TaskRunner;

/**
 * Main application logic holder.
 */
public abstract class TimerApplication extends Application implements a.n {

  private PowerManager powerManager;
  private PowerManager.WakeLock wakeLock;
  private TimerDatabase timerDatabase;
  private boolean isLargeScreen;
  private boolean isApi11OrLater;
  // one bit per lazily initialized field
  private volatile int initialized;
  /**
   * Created with the application; getTimerList and getTimerStore return this same object under two
   * types.
   */
  private final TimerStore timerList = new TimerStore();

  private PowerManager getPowerManager() {
    if ((initialized & 1) == 0) {
      synchronized (this) {
        if ((initialized & 1) == 0) {
          // "power" is the value of Context.POWER_SERVICE; bit 1 marks it as fetched.
          powerManager = (PowerManager) getSystemService("power");
          initialized |= 1;
        }
      }
    }
    return powerManager;
  }

  private PowerManager.WakeLock getWakeLock() {
    // Bit 4 guards the wake lock. getPowerManager is called inside this block, so it sets bit 1
    // first.
    if ((initialized & 4) == 0) {
      synchronized (this) {
        if ((initialized & 4) == 0) {
          // A full wake lock that turns the screen on when acquired and keeps it on for a short
          // time after release.
          wakeLock = getPowerManager().newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "KitchenTimer");
          initialized |= 4;
        }
      }
    }
    return wakeLock;
  }

  /**
   * Example: with "Eggs" and "Eggs 2" both present, createTimer("Eggs", 300) tries "Eggs 2", then
   * "Eggs 3", and names the timer "Eggs 3". An unused name is kept as it is.
   */
  public final long createTimer(String name, int startSeconds) {
    String assignedTitle;
    if (timerList.hasTitle(name)) {
      int suffix = 2;
      do {
        // The post-increment uses the current suffix and then moves it on for the next try.
        assignedTitle = name + ' ' + suffix++;
      } while (timerList.hasTitle(assignedTitle));
    } else {
      assignedTitle = name;
    }
    DebugLog.log("createNewTimer name=" + assignedTitle + ", seconds=" + startSeconds);

    CountdownTimer added = TimerFactory.instance.startTimer(assignedTitle, startSeconds);

    // Memory copy is updated before persistent storage
    timerList.store(added);

    TimerDatabase database = getTimerStoreAdapter();
    TaskRunner.run(new InsertTimerTask(database, added));
    notifyService();
    // The serial is the row id that the other methods here take.
    return added.getSerial();
  }

  public final TimerDatabase getTimerStoreAdapter() {
    // Bit 0x10 guards the database, which is opened once and shared by every write.
    if ((initialized & 0x10) == 0) {
      synchronized (this) {
        if ((initialized & 0x10) == 0) {
          timerDatabase = new TimerDatabase(this);
          initialized |= 0x10;
        }
      }
    }
    return timerDatabase;
  }

  public final void cancelTimer(long rowId) {
    DebugLog.log("cancelTimer rowid=" + rowId);
    // Delete is only queued for a timer found in memory; removeRow removes it from the in-memory
    // list.
    if (timerList.removeRow(rowId) != null) {
      TimerDatabase database = getTimerStoreAdapter();
      TaskRunner.run(new DeleteTimerTask(database, rowId));
      notifyService();
    }
  }

  public final void addTime(long rowId, int seconds) {
    DebugLog.log("addTime rowid=" + rowId + ", seconds=" + seconds);
    // Negative ids or seconds are ignored. Unlike the other update methods, notifyService runs
    // even when extendRow finds no row.
    if (rowId >= 0 && seconds >= 0) {
      CountdownTimer updated = timerList.extendRow(rowId, seconds);
      if (updated != null) {
        getTimerStoreAdapter().updateTimerAsync(updated);
      }
      notifyService();
    }
  }

  public final void setTimerName(long rowId, CharSequence newTitle) {
    DebugLog.log("setTimerName rowid=" + rowId + ", name=" + newTitle);
    // A negative id or a null title is ignored.
    if (rowId >= 0 && newTitle != null) {
      CountdownTimer updated = timerList.renameRow(rowId, newTitle);
      if (updated != null) {
        getTimerStoreAdapter().updateTimerAsync(updated);
        notifyService();
      }
    }
  }

  public abstract void addLayout(Activity host, LinearLayout parent);

  public abstract boolean createOptionsMenu(CommonFragmentActivity send, Menu menu);

  public final TimerStore getTimerList() { return timerList; }

  public final void pauseTimer(long rowId) {
    DebugLog.log("pauseTimer rowid=" + rowId);
    // A null result from pauseRow means nothing changed, so there is no database write and no
    // service notice.
    if (rowId >= 0) {
      CountdownTimer updated = timerList.pauseRow(rowId);
      if (updated != null) {
        getTimerStoreAdapter().updateTimerAsync(updated);
        notifyService();
      }
    }
  }

  public final void acquireWakeLock() {
    // Locking on the wake lock makes the isHeld check and the acquire one step against
    // releaseWakeLock. Wake locks are reference counted by default, and the check keeps at most
    // one hold.
    synchronized(getWakeLock()) {
      if(!getWakeLock().isHeld()) {
        getWakeLock().acquire();
        DebugLog.log("Acquired wakelock");
      }
    }
  }

  public final void pauseAndResetTimer(long rowId) {
    DebugLog.log("pauseAndResetTimer rowid=" + rowId);
    if (rowId >=0) {
      CountdownTimer updated = timerList.resetRow(rowId);
      if(updated != null) {
        getTimerStoreAdapter().updateTimerAsync(updated);
        notifyService();
      }
    }
  }

  public final void releaseWakeLock() {
    synchronized(getWakeLock()) {
      // Releasing only while the lock is held avoids the exception a reference-counted lock throws
      // when it is under-locked.
      if(getWakeLock().isHeld()) {
        getWakeLock().release();
        DebugLog.log("Released wakelock");
      }
    }
  }

  public final void startTimer(long rowId) {
    DebugLog.log("startTimer rowid=" + rowId);
    if (rowId >= 0) {
      CountdownTimer updated = timerList.resumeRow(rowId);
      if (updated != null) {
        getTimerStoreAdapter().updateTimerAsync(updated);
        notifyService();
      }
    }
  }

  public final TimerStoreBase getTimerStore() { return timerList; }

  public final void restartTimer(long rowId) {
    DebugLog.log("restartTimer rowid=" + rowId);
    if (rowId >= 0) {
      CountdownTimer updated = timerList.restartRow(rowId);
      if (updated != null) {
        getTimerStoreAdapter().updateTimerAsync(updated);
        notifyService();
      }
    }
  }

  public final void refreshTimers() {
    TimerStore store = timerList;
    // Passes the store to its own dispatch method.
    store.dispatch((Object) store);
  }

  public final void notifyService() {
    // Every successful change ends here; the activities send the same service intent on pause and
    // resume.
    startService(TimerBroadcasts.instance.createServiceIntent(this));
  }

  /**
    * @return true if the screen layout is large or extra large
    */
  public final boolean isLargeScreen() {
    if ((initialized & 0x40) == 0) {
      synchronized (this) {
        if ((initialized & 0x40) == 0) {
          // screenLayout & 0xf is the size field: small 1, normal 2, large 3, xlarge 4. So a value
          // of 3 or more means large or xlarge.
          isLargeScreen = (getResources().getConfiguration().screenLayout & 0xf) >= 3;
          initialized |= 0x40;
        }
      }
    }
    return isLargeScreen;
  }

  public final boolean isApi11OrLater() {
    if ((initialized & 0x100) == 0) {
      synchronized (this) {
        if ((initialized & 0x100) == 0) {
          // Cached once, since the running API level cannot change while the process lives.
          isApi11OrLater = Build.VERSION.SDK_INT >= 11;
          initialized |= 0x100;
        }
      }
    }
    return isApi11OrLater;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Registered before the startup task so code it runs can reach the application through
    // AlarmController.
    AlarmController.instance.setApplication(this);
    // The restore starts only after registration, so its code can reach this application through
    // AlarmController.
    new TimerRestorer(this).start();
  }

  @Override
  public void onTerminate() {
    // The database is closed before the registration is cleared.
    getTimerStoreAdapter().close();
    AlarmController.instance.setApplication(null);
  }
}
