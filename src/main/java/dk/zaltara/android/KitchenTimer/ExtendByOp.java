/*
 * Wraps CountdownTimer.plusMinutes with a fixed amount as a Function, so TimerStore.extendRow can
 * hand it to applyToRow.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class ExtendByOp extends Function implements Serializable {
   private static long serialVersionUID = 0L;
   private final int minutes;

   public ExtendByOp(int minutes) {
      this.minutes = minutes;
   }

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).plusMinutes(this.minutes);
   }
}
