/*
 * Runs the timer service's work loop. It keeps one wakeup alarm set for the next timer to expire,
 * keeps a foreground notification showing that timer, and starts or stops the user alarm as the
 * number of expired timers changes. Other threads hand it intents through enqueue, and run polls
 * that queue for up to a second per pass. The loop ends when the worker thread is gone or
 * interrupted, or when no timer is running, which also stops the service. On the way out the user
 * alarm, the wake lock and the notification are released.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.ai;
import a.aj;
import a.b.b.bh;
import a.e_2;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.DebugLog;
import dk.zaltara.android.KitchenTimer.Strings;
import dk.zaltara.android.KitchenTimer.TimerStoreBase;
import dk.zaltara.android.KitchenTimer.widget.TimeFormatter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TimerServiceWorker implements a.n, Runnable {
    // bits marking which lazily looked up system services are already set
    private volatile int flags;
    private TimerService service;
    private NotificationManager notificationManager;
    private final TimerStoreBase timers;
    private final AlarmNotifier userNotifier;
    private PendingIntent pendingAlarmIntent;
    private AlarmManager alarmManager;
    /**
     * Expired-timer count from the previous pass; a change in it starts or stops the user alarm.
     */
    private long lastUserCount;
    /**
     * Expiry time of the alarm currently set, passed to AlarmManager as an elapsed-realtime time;
     * Long.MIN_VALUE means no alarm is set.
     */
    private long alarmDeadline;
    /**
     * Time at which a sounding user alarm is stopped by timeout; Long.MAX_VALUE means no timeout
     * is pending.
     */
    private long userNotifyDeadline;
    /**
     * Tells cancelNotification whether there is anything to remove, and gives updateNotification
     * the icon of the notification already posted.
     */
    private a.aa lastNotificationState;
    /**
     * Filled by enqueue from other threads and drained by run. It is created without a capacity
     * argument.
     */
    private final LinkedBlockingQueue intentQueue;

    /**
     * The start values mean no alarm is set, no timeout is pending and no notification has been
     * posted. The store comes from the application, so AlarmController must already hold it.
     */
    public TimerServiceWorker(final TimerService service) {
        if (service == null) throw new NullPointerException();
        this.service = service;
        final LinkedBlockingQueue lintentQueue  = new LinkedBlockingQueue();
        this.intentQueue    = lintentQueue;
        final TimerStoreBase ltimers    = AlarmController.instance.getApplication().getTimerStore();
        this.timers = ltimers;
        final AlarmNotifier luserNotifier   = new AlarmNotifier(service);
        this.userNotifier   = luserNotifier;
        this.lastNotificationState  = a.z.a;
        this.userNotifyDeadline = Long.MAX_VALUE;
        this.alarmDeadline  = Long.MIN_VALUE;
        this.lastUserCount  = 0;
    }

    /**
     * Double-checked lookup. Bit 1 of the volatile flags marks the manager as cached, and the
     * check is repeated under the lock so two threads do not both fetch and assign it.
     */
    private NotificationManager getNotificationManager() {
        if ((this.flags & 1) == 0) {
            synchronized (this) {
                if ((this.flags & 1) == 0) {
                    final NotificationManager value = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
                    this.notificationManager    = value;
                    this.flags  |= 1;
                }
            }
        }
        return this.notificationManager;
    }

    /**
     * Same pattern with bit 4, fetched through the application context.
     */
    private AlarmManager getAlarmManager() {
        if ((this.flags & 4) == 0) {
            synchronized (this) {
                if ((this.flags & 4) == 0) {
                    final AlarmManager value = (AlarmManager) this.service.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    this.alarmManager   = value;
                    this.flags  |= 4;
                }
            }
        }
        return this.alarmManager;
    }

    /**
     * Tapping the notification opens the tablet or the list activity, chosen by screen size.
     * NEW_TASK lets the activity start from outside any activity, and CLEAR_TOP drops the
     * activities above an existing instance.
     */
    private PendingIntent createContentIntent() {
        final Context contentContext = this.service.getApplicationContext();
        Intent contentIntent;
        if (AlarmController.instance.getApplication().isLargeScreen()) {
            contentIntent   = new Intent(contentContext, TabletActivity.class);
        }
        else {
            contentIntent   = new Intent(contentContext, TimerListActivity.class);
        }
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent pending = PendingIntent.getActivity(contentContext, 0, contentIntent, 0);
        return pending;
    }

    /**
     * Silences the user alarm and releases the application's wake lock. It is called when the
     * expired count drops to zero, on timeout, and on exit.
     */
    private void stopUserNotify() {
        this.userNotifier.stopAlarm();
        AlarmController.instance.getApplication().releaseWakeLock();
    }

    /**
     * Acts only once a notification has been posted. It then leaves the foreground state, which
     * removes the notification, and also cancels it by id.
     */
    private void cancelNotification() {
        final a.aa state = this.lastNotificationState;
        if (a.z.a.equals(state)) {
            // do nothing
        }
        else {
            final boolean removeNotification    = true;
            this.service.stopForeground(removeNotification);
            this.getNotificationManager().cancel(TimerBroadcasts.instance.getNotificationId());
        }
    }

    /**
     * With no running timers the notification is removed. Otherwise the title and text come from
     * the next timer to expire, for example that timer's title plus its formatted seconds left.
     */
    private void updateNotification() {
        final long millis = SystemClock.elapsedRealtime();
        final CountdownTimer timer = this.timers.getNextExpiring(millis);
        final long counter = this.timers.countRunning();
        final int count = (int) counter;
        if (count > 0) {
            e_2 tuple;
            // With no next expiring timer at this moment, the generic title and empty text are
            // shown.
            if (timer == null) {
                tuple = new e_2(this.service.getResources().getString(Strings.notificationTitle), "");
            }
            else {
                final TimeFormatter _formatter = TimeFormatter.INSTANCE;
                tuple = new e_2(timer.getTitle(), _formatter.format(true, timer.getSecondsLeft()));
            }
            final String title = (String) tuple.a();
            final CharSequence content = (CharSequence) tuple.b();
            if (title == null) throw new aj(tuple);
            if (content == null) throw new aj(tuple);
            {
                // The state stays a.z.a until the first notification is started here. Later passes
                // rebuild it with the same icon and repost it.
                final a.aa state = this.lastNotificationState;
                if (a.z.a.equals(state)) {
                    final int iconResource = TimerBroadcasts.instance.getIconResource();
                    final PendingIntent pendingIntent = this.createContentIntent();
                    final Notification newNotification = new Notification.Builder(this.service)
                        .setSmallIcon(iconResource)
                        .setWhen(0L)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(pendingIntent)
                        .build();
                    newNotification.flags |= Notification.FLAG_ONGOING_EVENT;
                    // The number is shown only for two or more timers: three running gives 3,
                    // while a single timer gives 0.
                    newNotification.number = count > 1 ? count : 0;
                    newNotification.tickerText = null;
                    // startForeground posts the notification and moves the service to the
                    // foreground. Storing the notification makes later passes take the other
                    // branch.
                    this.service.startForeground(TimerBroadcasts.instance.getNotificationId(), newNotification);
                    final a.aa _newState = new ai(newNotification);
                    this.lastNotificationState = _newState;
                }
                else {
                    if (!(state instanceof ai)) throw new aj(state);
                	final Notification existingNotification = new Notification.Builder(this.service)
                        .setSmallIcon(((Notification) ((ai) state).a_3).icon)
                        .setWhen(0L)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(this.createContentIntent())
                        .build();
                    existingNotification.flags |= Notification.FLAG_ONGOING_EVENT;
                    existingNotification.number = count > 1 ? count : 0;
                    existingNotification.tickerText = null;
                    // Posting with the same id replaces the notification on screen.
                    final int _notificationId = TimerBroadcasts.instance.getNotificationId();
                    this.getNotificationManager().notify(_notificationId, existingNotification);
                }
            }
        }
        else {
            this.cancelNotification();
        }
    }

    /**
     * Sets or clears the single wakeup alarm. With no next timer, an alarm set earlier is
     * cancelled and the deadline reset to Long.MIN_VALUE. With a next timer, the alarm is rebuilt
     * only when its expiry differs from the stored deadline, so repeated calls for the same timer
     * only log.
     */
    private void updateAlarm() {
        final long millis = SystemClock.elapsedRealtime();
        final CountdownTimer timer = this.timers.getNextExpiring(millis);
        if (timer == null) {
            if (this.alarmDeadline != Long.MIN_VALUE) {
                DebugLog.log("Alarm cancelled");
                if (this.pendingAlarmIntent != null) {
                    this.getAlarmManager().cancel(this.pendingAlarmIntent);
                }
                this.alarmDeadline  = Long.MIN_VALUE;
            }
        }
        else {
            final long _deadline = timer.getExpiryMillis();
            if (_deadline != this.alarmDeadline) {
                final String _logMessage = new bh().h("Alarm set to ").h(Long.valueOf(_deadline)).toString();
                DebugLog.log(_logMessage);
                final long timerId = timer.getSerial();
                final TimerBroadcasts _broadcasts = TimerBroadcasts.instance;
                // The broadcast carries the timer's serial under the row-id extra.
                // FLAG_CANCEL_CURRENT with request code 0 cancels the earlier pending intent for
                // this broadcast, so only the newest deadline can fire.
                final Intent intent = new Intent(_broadcasts.getTimerExpiredAction());
                intent.putExtra(TimerBroadcasts.instance.getTimerRowIdExtra(), timerId);
                final Context timerContext = this.service.getApplicationContext();
                final int requestCode = 0;
                final int flags = PendingIntent.FLAG_CANCEL_CURRENT;
                this.pendingAlarmIntent = PendingIntent.getBroadcast(timerContext, requestCode, intent, flags);
                this.alarmDeadline  = _deadline;
                // The deadline is set as an elapsed-realtime time that wakes the device.
                this.getAlarmManager().set(AlarmManager.ELAPSED_REALTIME_WAKEUP, this.alarmDeadline, this.pendingAlarmIntent);
            }
            else {
                DebugLog.log("No change in alarm deadline");
            }
        }
    }

    /**
     * Blocks only while the queue is full; an interrupt during that wait is thrown to the caller.
     */
    public final void enqueue(Intent intent) throws InterruptedException {
        this.intentQueue.put(intent);
    }

    @Override
    public final void run() {
        // Sets the alarm and the notification once before the loop, so both match the current
        // timers before the first wait.
        try {
            this.updateAlarm();
            this.updateNotification();
        loop:
            while (this.service.getWorkerThread() != null) {
                if (this.service.getWorkerThread().isInterrupted()) break loop;
                long currentUserCount;
                try {
                    final long running = this.timers.countRunning();
                    // With no running timer the service stops itself and the loop ends; the
                    // cleanup after the loop still runs.
                    if (running == 0) {
                        this.service.stopSelf();
                        break loop;
                    }

                    final long delay = 1;
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Waits at most one second, which sets the loop's pace when no intents arrive.
                    final Intent intent = (Intent) this.intentQueue.poll(delay, unit);
                    if (intent != null) {
                        final String action = intent.getAction();
                        final String updateAction = TimerBroadcasts.instance.getUpdateAction();
                        // An intent with any other action is logged as unknown, but updateAlarm
                        // still runs for every intent taken from the queue.
                        if (action == null ? updateAction != null : !action.equals(updateAction)) {
                            if (action == null) throw new aj(action);
                            final String message = new bh()
                                .h("Unknown action ")
                                .h(action).toString();
                            DebugLog.log(message);
                        }

                        this.updateAlarm();
                    }
                }
                catch (InterruptedException ex) {
                    // An interrupt during the wait ends the loop. Other exceptions are logged, and
                    // the pass goes on with the checks below.
                    break loop;
                }
                catch (Exception e) {
                    DebugLog.logException(e);
                }
                catch (Throwable ignored) {
                }
                // Changes in the expired count drive the user alarm. Going from 0 to 2 starts it
                // and sets the timeout, for example now plus a 60000 ms setting. Dropping back to
                // 0 stops it. A change between two non-zero counts, such as 1 to 2, starts it
                // again and resets the timeout.
                currentUserCount    = this.timers.countExpired();
                if (this.lastUserCount != currentUserCount) {
                    if (currentUserCount != 0) {
                        DebugLog.log(new bh()
                            .h("Starting user notify. Prev=")
                            .h(Long.valueOf(this.lastUserCount))
                            .h(", n=")
                            .h(Long.valueOf(currentUserCount))
                            .toString()
                        );
                        this.userNotifier.startAlarm();
                        final long millis = SystemClock.elapsedRealtime();
                        final long timeout = AppSettings.instance.getTimeoutMillis(this.service);
                        this.userNotifyDeadline = millis + timeout;
                    }
                    else {
                        DebugLog.log(new bh()
                            .h("Stopping user notify. Prev=")
                            .h(Long.valueOf(this.lastUserCount))
                            .h(", n=")
                            .h(Long.valueOf(currentUserCount))
                            .toString()
                        );
                        this.stopUserNotify();
                    }
                    this.lastUserCount  = currentUserCount;
                }
                // Once the timeout passes the alarm is stopped and the deadline reset to
                // Long.MAX_VALUE, so this runs once. It does not restart until the expired count
                // changes again.
                if (SystemClock.elapsedRealtime() >= this.userNotifyDeadline) {
                    DebugLog.log("Stopping user notify due to timeout");
                    this.stopUserNotify();
                    this.userNotifyDeadline = Long.MAX_VALUE;
                }
                // The notification is refreshed on every pass, which keeps the time left on screen
                // current.
                this.updateNotification();
            }
        } catch (Exception e) {
            // An exception thrown outside the inner try ends the loop after being logged, and the
            // cleanup below still runs.
            DebugLog.logException(e);
        }
        {
            // The user alarm and wake lock are released and the notification removed, whether the
            // loop ended normally or after an exception.
            DebugLog.log("Exiting service thread");
            this.stopUserNotify();
            this.cancelNotification();
        }
    }
}
