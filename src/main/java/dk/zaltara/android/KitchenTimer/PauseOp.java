/*
 * Function form of CountdownTimer.pause for TimerStore.pauseRow; it throws on an already paused
 * timer.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class PauseOp extends Function implements Serializable {
   private static long serialVersionUID = 0L;

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).pause();
   }
}
