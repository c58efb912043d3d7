/*
 * Immutable countdown timer: each state change (pause, resume, reset, restart, extend, rename)
 * returns a new instance with the same serial, and TimerStore swaps that instance into its list.
 * The meaning of expiresAt depends on paused. For a running timer it is the
 * SystemClock.elapsedRealtime millisecond of expiry. For a paused timer it is the milliseconds
 * still left. So pause and resume convert between the two by subtracting or adding the current
 * elapsed time. All tick arithmetic uses TimerFactory.instance.getTickMillis.
 */
package dk.zaltara.android.KitchenTimer;

import base.ScalaObject;
import base.collection.mutable.MessageBuilder;
import base.order.Equality;
import base.order.Ordered;

import android.os.SystemClock;

import java.util.Calendar;

public final class CountdownTimer implements Ordered, ScalaObject {
   private final String title;
   private final long expiresAt;
   private final long serial;
   private final boolean running;
   private final boolean paused;
   private final int durationMinutes;

   public CountdownTimer(String title, long expiresAt, long serial, boolean paused, int durationMinutes) {
      this.title = title;
      this.expiresAt = expiresAt;
      this.serial = serial;
      this.paused = paused;
      this.durationMinutes = durationMinutes;
      // running is always the negation of paused, so isRunning and isPaused never agree.
      this.running = !paused;
   }

   public final CountdownTimer plusMinutes(int amount) {
      // Both a running deadline and a paused remaining time are plain millisecond offsets, so the
      // same addition extends either state: amount 5 with a 1000 ms tick adds 5000 ms.
      return new CountdownTimer(this.title, this.expiresAt + (long)amount * TimerFactory.instance.getTickMillis(), this.serial, this.paused, this.durationMinutes + amount);
   }

   public final CountdownTimer withTitle(CharSequence newTitle) {
      return new CountdownTimer(newTitle.toString(), this.expiresAt, this.serial, this.paused, this.durationMinutes);
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public final boolean sameAs(Object other) {
      return Equality.sameAs(this, other);
   }

   @Override
   public final int compareOrder(Object other) {
      // Running timers sort before paused ones, since pausedDiff is 1 when only this one is
      // paused. Within one state a larger expiresAt sorts later (result stays 1); for paused
      // timers that compares remaining time, not deadlines.
      int result = 1;
      CountdownTimer that = (CountdownTimer)other;
      int pausedDiff = (this.paused?1:0) - (that.paused?1:0);
      if(pausedDiff == 0) {
         long delta = this.expiresAt - that.expiresAt;
         if(delta < 0L) {
            result = -1;
         } else if(delta <= 0L) {
            result = 0;
         }
      } else {
         result = pausedDiff;
      }
      return result;
   }

   public final long getSerial() {
      return this.serial;
   }

   public final boolean isPaused() {
      return this.paused;
   }

   @Override
   public final int compareTo(Object other) {
      return this.compareOrder(other);
   }

   public final int getDurationMinutes() {
      return this.durationMinutes;
   }

   public final boolean isRunning() {
      return this.running;
   }

   public final int getSecondsLeft() {
      // Rounds to the nearest tick: a running timer 2600 ms from its deadline reports 3, one 400
      // ms either side of it reports 0, and one 2600 ms overdue reports -3.
      return this.paused?TimerFactory.roundToSeconds(this.expiresAt, TimerFactory.instance.getTickMillis()):TimerFactory.roundToSeconds(this.expiresAt - SystemClock.elapsedRealtime(), TimerFactory.instance.getTickMillis());
   }

   public final long getExpiryMillis() {
      return this.paused?Long.MAX_VALUE:this.expiresAt;
   }

   public final long getWallClockExpiry() {
      // Remaining time (expiresAt minus the current elapsed realtime) is added to the current
      // Calendar time; TimerFactory.createWallClockTimer does the reverse.
      return this.paused?Long.MAX_VALUE:this.expiresAt - SystemClock.elapsedRealtime() + Calendar.getInstance().getTimeInMillis();
   }

   public final CountdownTimer pause() {
      // A wrong-state call throws a checked Exception that sneakyThrow passes on to the caller as
      // is, despite the missing throws clause; TimerStore.applyToRow catches it.
      try {
         if(this.paused) {
            throw new Exception("Timer already paused");
         } else {
            // Subtracting now freezes the remaining time: deadline 50000 at elapsed 20000 keeps
            // 30000.
            return new CountdownTimer(this.title, this.expiresAt - SystemClock.elapsedRealtime(), this.serial, true, this.durationMinutes);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final CountdownTimer reset() {
      // durationMinutes includes earlier plusMinutes amounts, so a reset keeps extensions.
      return new CountdownTimer(this.title, (long)this.durationMinutes * TimerFactory.instance.getTickMillis(), this.serial, true, this.durationMinutes);
   }

   public final CountdownTimer resume() {
      try {
         if(!this.paused) {
            throw new Exception("Timer already started");
         } else {
            // Adding now turns remaining time back into a deadline: 30000 left at elapsed 90000
            // expires at 120000.
            return new CountdownTimer(this.title, this.expiresAt + SystemClock.elapsedRealtime(), this.serial, false, this.durationMinutes);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final CountdownTimer restart() {
      // Same full length as reset, but as a deadline counted from now, and running.
      return new CountdownTimer(this.title, (long)this.durationMinutes * TimerFactory.instance.getTickMillis() + SystemClock.elapsedRealtime(), this.serial, false, this.durationMinutes);
   }

   @Override
   public final String toString() {
      // Yields text such as: Eggs" is running and expires in 90 seconds.
      MessageBuilder builder = new MessageBuilder();
      builder.clear();
      builder.append(this.title);
      builder.append("\" is ");
      if(this.paused) {
         builder.append("paused");
      } else {
         builder.append("running");
      }

      builder.append(" and expires in ");
      builder.appendInt(this.getSecondsLeft());
      builder.append(" seconds");
      return builder.toString();
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
