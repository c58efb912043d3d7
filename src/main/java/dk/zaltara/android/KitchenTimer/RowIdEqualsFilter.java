/*
 * Predicate matching a timer whose serial equals the given row id; TimerStore uses it with
 * findIndex to locate an entry to read, replace or remove.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class RowIdEqualsFilter extends Function implements Serializable {
   private static long serialVersionUID = 0L;
   private final long rowId;

   public RowIdEqualsFilter(long rowId) {
      this.rowId = rowId;
   }

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).getSerial() == this.rowId?Boolean.TRUE:Boolean.FALSE;
   }
}
