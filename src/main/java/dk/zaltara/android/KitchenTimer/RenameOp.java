/*
 * Function form of CountdownTimer.withTitle for TimerStore.renameRow; the kept CharSequence is
 * turned into a String only when applied.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class RenameOp extends Function implements Serializable {
   private static long serialVersionUID = 0L;
   private final CharSequence newTitle;

   public RenameOp(CharSequence newTitle) {
      this.newTitle = newTitle;
   }

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).withTitle(this.newTitle);
   }
}
