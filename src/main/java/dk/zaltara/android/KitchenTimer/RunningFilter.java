/*
 * Predicate true for running, not paused, timers; TimerStore.countRunning counts with it.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class RunningFilter extends Function implements Serializable {
   private static long serialVersionUID = 0L;

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).isRunning()?Boolean.TRUE:Boolean.FALSE;
   }
}
