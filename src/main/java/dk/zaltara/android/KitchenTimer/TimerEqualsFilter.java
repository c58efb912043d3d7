/*
 * Predicate comparing each element to a fixed target via CountdownTimer.sameAs;
 * TimerStore.insertSorted uses it with indexOf to pick where a timer goes.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class TimerEqualsFilter extends Function implements Serializable {
   private static long serialVersionUID = 0L;
   private final CountdownTimer target;

   public TimerEqualsFilter(CountdownTimer target) {
      this.target = target;
   }

   @Override
   public final Object apply(Object element) {
      return this.target.sameAs((CountdownTimer)element)?Boolean.TRUE:Boolean.FALSE;
   }
}
