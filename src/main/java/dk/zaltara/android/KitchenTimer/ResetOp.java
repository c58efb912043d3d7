/*
 * Function form of CountdownTimer.reset for TimerStore.resetRow, giving a paused, full-length
 * timer.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class ResetOp extends Function implements Serializable {
   private static long serialVersionUID = 0L;

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).reset();
   }
}
