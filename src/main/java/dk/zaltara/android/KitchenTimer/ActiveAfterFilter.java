/*
 * Predicate that yields TRUE only for a running timer whose elapsed-realtime deadline lies
 * strictly after the threshold given at construction; TimerStore.getNextExpiring passes it to
 * find.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class ActiveAfterFilter extends Function implements Serializable {
   private static long serialVersionUID = 0L;
   private final long threshold;

   public ActiveAfterFilter(long threshold) {
      this.threshold = threshold;
   }

   @Override
   public final Object apply(Object element) {
      CountdownTimer timer = (CountdownTimer)element;
      return timer.isRunning() && timer.getExpiryMillis() > this.threshold?Boolean.TRUE:Boolean.FALSE;
   }
}
