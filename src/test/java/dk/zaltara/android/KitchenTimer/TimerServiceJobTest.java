/*
 * Tests of `TimerService` and the app's expiry and boot receiver, with the service driven by hand
 * instead of by Android. App calls queue start intents. `deliver()` passes every queued intent to
 * one `ServiceController`, creating the service on the first. The service's work runs on its
 * worker thread, so tests poll with `await` and then read the shadow notification, alarm, media,
 * power and vibrator services. `setUp` registers the system alarm tone as playable media and
 * captures every `MediaPlayer` created. `tearDown` destroys the service only when it has a worker
 * thread.
 */
package dk.zaltara.android.KitchenTimer;

import static dk.zaltara.android.KitchenTimer.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import dk.zaltara.android.KitchenTimer.app.EditTimerActivity;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;
import dk.zaltara.android.KitchenTimer.app.TimerListActivity;
import dk.zaltara.android.KitchenTimer.app.TimerService;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/**
 * Jobs 8 and 9: the timer service (its notification, alarm, tone and vibration, its own stop) as
 * the app starts it, and the expiry/boot receiver as its broadcasts reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerServiceJobTest {
	@Rule
	public final Screens screens = new Screens();

	/**
	 * The action of the expiry broadcast. The alarm's intent carries it and the receiver answers
	 * it.
	 */
	private static final String EXPIRED = "dk.zaltara.android.intent.kitchentimer.timer_expired";

	private TimerApplication app;
	private ServiceController<TimerService> service;
	private MediaPlayer player;

	@Before
	public void setUp() {
		app = (TimerApplication) RuntimeEnvironment.getApplication();
		// Registers the system alarm URI with a 1000 ms duration and no preparation delay, so a
		// player opened on the default tone behaves as real media.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Settings.System.DEFAULT_ALARM_ALERT_URI.toString()),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		// `player` stays null until the service creates a player, which
		// `expiryRingsAndVibratesUntilTheTimeout` checks before expiry.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
	}

	@After
	public void tearDown() {
		// A test that never delivered an intent has no service, and one whose worker is null is
		// left alone.
		if (service != null && service.get().getWorkerThread() != null) {
			service.destroy();
		}
	}

	/** Hands every intent the app started for the service to it, as Android does. */
	private void deliver() {
		Intent intent;
		// Drains the queue in order. Each intent must target `TimerService`, and each is started
		// with flags 0 and start id 1.
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			assertEquals(TimerService.class.getName(), intent.getComponent().getClassName());
			if (service == null) {
				service = Robolectric.buildService(TimerService.class, intent).create();
			}
			service.withIntent(intent).startCommand(0, 1);
		}
	}

	private Notification notification() {
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		// Yields null both when nothing is posted and when more than one notification exists.
		return all.size() == 1 ? all.get(0) : null;
	}

	private static String text(Notification n, String key) {
		// A missing extra becomes the text "null" instead of a `NullPointerException`.
		return String.valueOf(n.extras.getCharSequence(key));
	}

	private Vibrator vibrator() {
		return (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
	}

	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	@Test
	public void notificationAndAlarmFollowTheNextRunningTimer() throws Exception {
		// Eggs (30 s) expires before Soup (120 s), so the notification and the single alarm follow
		// Eggs. The alarm fires at `elapsedRealtime` + 30000 with the expiry action and Eggs' id.
		long soup = app.createTimer("Soup", 120);
		long eggs = app.createTimer("Eggs", 30);
		deliver();
		await(() -> notification() != null && alarms().size() == 1);

		Notification n = notification();
		assertEquals("Eggs", text(n, Notification.EXTRA_TITLE));
		assertEquals("00:00:30", text(n, Notification.EXTRA_TEXT));
		// `number` is 2 while two timers run. After Eggs is paused it is 0, with only Soup
		// running.
		assertEquals(2, n.number);
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(TimerListActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		ScheduledAlarm alarm = alarms().get(0);
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		assertEquals(SystemClock.elapsedRealtime() + 30000, alarm.getTriggerAtMs());
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(EXPIRED, fired.getAction());
		assertEquals(eggs, fired.getLongExtra("timerrowid", -1));

		// Pausing Eggs must move the one alarm to Soup, 120000 ms ahead, and retitle the
		// notification.
		app.pauseTimer(eggs);
		deliver();
		await(() -> alarms().size() == 1 && alarms().get(0).getTriggerAtMs() == SystemClock.elapsedRealtime() + 120000);
		assertEquals(soup, shadowOf(alarms().get(0).operation).getSavedIntent().getLongExtra("timerrowid", -1));
		await(() -> "Soup".equals(text(notification(), Notification.EXTRA_TITLE)));
		n = notification();
		assertEquals("00:02:00", text(n, Notification.EXTRA_TEXT));
		assertEquals(0, n.number);
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
	}

	/** Lets the timer expire and the alarm go off as AlarmManager would; the phone is not silenced. */
	private void expire(int seconds) throws Exception {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
		// read before the clock moves: the worker may cancel the alarm once the timer has expired
		android.app.PendingIntent alarm = alarms().get(0).operation;
		// Moving the clock past the timer's length makes it expired, for example 6 seconds on a
		// 5-second timer.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
		// Fires the alarm's `PendingIntent` as `AlarmManager` would, reaching the receiver.
		alarm.send();
		// Lets the receiver's handling run on the main looper so its service start is queued
		// before `deliver`.
		ShadowLooper.idleMainLooper();
		deliver();
		// playing, and the worker back in its one-second wait, so the sound timeout is set
		await(() -> player != null && player.isPlaying()
				&& service.get().getWorkerThread().getState() == Thread.State.TIMED_WAITING);
	}

	@Test
	public void expiryRingsAndVibratesUntilTheTimeout() throws Exception {
		app.createTimer("Tea", 5);
		deliver();
		await(() -> notification() != null && alarms().size() == 1);
		assertNull(player);

		// Expiry leaves a held wake lock, a looping player and a running vibrator.
		expire(6);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertTrue(player.isLooping());
		await(() -> shadowOf(vibrator()).isVibrating());

		// 30 seconds is the default timeout. After it, the player must reach `END`, the lock must
		// be released and vibration cancelled, while the worker thread lives on.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		await(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.END);
		await(() -> !lock.isHeld());
		assertTrue(shadowOf(vibrator()).isCancelled());
		assertTrue(service.get().getWorkerThread().isAlive());
	}

	@Test
	public void vibrateNeverSettingRingsWithoutVibrating() throws Exception {
		// Stored before the timer exists, so the service reads it at expiry. A null pattern means
		// no vibration was ever started.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SETTINGS_VIBRATE", "VIBRATE_NEVER").commit();
		app.createTimer("Tea", 5);
		deliver();
		await(() -> alarms().size() == 1);
		expire(6);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		await(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.END);
		assertNull(shadowOf(vibrator()).getPattern());
	}

	@Test
	public void serviceStopsWhenNoTimerRunsReleasingSoundLockAndNotification() throws Exception {
		long tea = app.createTimer("Tea", 5);
		deliver();
		await(() -> notification() != null && alarms().size() == 1);
		expire(6);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		// Cancelling the only timer leaves nothing running. The worker must end, the service must
		// stop itself, and the notification, player and wake lock must all be released.
		app.cancelTimer(tea);
		deliver();
		Thread worker = service.get().getWorkerThread();
		// The 30-second cap makes a worker that never ends fail the test instead of hanging it.
		worker.join(30000);
		assertFalse(worker.isAlive());
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		assertNull(notification());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void receiverTakesWakeLockRestartsServiceAndOpensTheExpiredTimer() {
		// A boot broadcast must take a wake lock and start the service without opening any screen.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedActivity());

		// Releasing first proves that the expiry broadcast takes the same lock again. Clearing
		// drops the service intent queued by `createTimer`, so the next check sees only the
		// receiver's start.
		app.releaseWakeLock();
		long tea = app.createTimer("Tea", 5);
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent(EXPIRED).putExtra("timerrowid", tea));
		ShadowLooper.idleMainLooper();
		assertTrue(lock.isHeld());
		assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(EditTimerActivity.class.getName(), opened.getComponent().getClassName());
		// The expired timer's id arrives under "extra_timer_id".
		assertEquals(tea, opened.getLongExtra("extra_timer_id", -1));
	}
}
