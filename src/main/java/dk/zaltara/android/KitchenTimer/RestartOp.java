/*
 * Function form of CountdownTimer.restart for TimerStore.restartRow, running full length from now.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class RestartOp extends Function implements Serializable {
   private static long serialVersionUID = 0L;

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).restart();
   }
}
