/*
 * Predicate true for a running timer whose rounded seconds left are zero or less; paused timers
 * never count. TimerStore.countExpired counts with it.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class ExpiredFilter extends Function implements Serializable {
   private static long serialVersionUID = 0L;

   @Override
   public final Object apply(Object element) {
      CountdownTimer timer = (CountdownTimer)element;
      boolean expired;
      // Rounding makes a timer 400 ms before its deadline report 0 and count as expired.
      if(timer.isRunning() && timer.getSecondsLeft() <= 0) {
         expired = true;
      } else {
         expired = false;
      }

      return Boolean.valueOf(expired);
   }
}
