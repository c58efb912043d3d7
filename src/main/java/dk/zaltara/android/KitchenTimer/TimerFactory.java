/*
 * Singleton, built by the static initializer, that creates CountdownTimer instances, hands out
 * serials and owns the 1000 ms tick. startTimer takes nextSerial and advances it.
 * createPausedTimer and createWallClockTimer rebuild timers with a known serial through
 * createTimer, which moves nextSerial past that serial so new timers don't collide.
 */
package dk.zaltara.android.KitchenTimer;

import base.ScalaObject;

import android.os.SystemClock;

import java.util.Calendar;

public final class TimerFactory implements ScalaObject {
   public static TimerFactory instance;
   private long nextSerial;
   private final long tickMillis;

   static {
      new TimerFactory();
   }

   private TimerFactory() {
      instance = this;
      this.tickMillis = 1000L;
      this.nextSerial = 1L;
   }

   public static int roundToSeconds(long millis, long unit) {
      // Adding half a unit before integer division rounds halves away from zero: 2500 gives 3,
      // -2500 gives -3, 1499 gives 1.
      return millis < 0L?(int)(-(-millis + unit / 2L) / unit):(int)((millis + unit / 2L) / unit);
   }

   private CountdownTimer createTimer(CharSequence title, long expiresAt, long serial, boolean paused, int duration) {
      // keep the next serial above every serial already handed out
      if(serial >= this.nextSerial) {
         // Restoring serial 7 while nextSerial is 3 sets it to 8; a lower serial leaves it
         // unchanged.
         this.nextSerial = 1L + serial;
      }

      return new CountdownTimer(title.toString(), expiresAt, serial, paused, duration);
   }

   public final long getTickMillis() {
      return this.tickMillis;
   }

   public final CountdownTimer startTimer(String title, int duration) {
      CountdownTimer timer = new CountdownTimer(title, SystemClock.elapsedRealtime() + duration * this.tickMillis, this.nextSerial, false, duration);
      this.nextSerial = this.nextSerial + 1L;
      return timer;
   }

   public final CountdownTimer createPausedTimer(String title, long remainingTicks, long serial, int duration) {
      return this.createTimer(title, remainingTicks * this.tickMillis, serial, true, duration);
   }

   public final CountdownTimer createWallClockTimer(String title, long wallClockExpiry, long serial, int duration) {
      // An expiry 60000 ms after now becomes a deadline 60000 ms past the current elapsed
      // realtime; a past expiry yields a deadline already passed.
      long remaining = wallClockExpiry - Calendar.getInstance().getTimeInMillis();
      return this.createTimer(title, SystemClock.elapsedRealtime() + remaining, serial, false, duration);
   }
}
