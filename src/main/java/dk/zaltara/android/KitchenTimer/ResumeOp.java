/*
 * Function form of CountdownTimer.resume for TimerStore.resumeRow; it throws on an already running
 * timer.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class ResumeOp extends Function implements Serializable {
   private static long serialVersionUID = 0L;

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).resume();
   }
}
