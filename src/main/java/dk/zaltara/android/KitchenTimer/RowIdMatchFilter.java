package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

/**
 * Same serial match, used with find, which wraps the hit in a Some.
 */
public final class RowIdMatchFilter extends Function implements Serializable {
   private static long serialVersionUID = 0L;
   private final long rowId;

   public RowIdMatchFilter(long rowId) {
      this.rowId = rowId;
   }

   @Override
   public final Object apply(Object element) {
      return ((CountdownTimer)element).getSerial() == this.rowId?Boolean.TRUE:Boolean.FALSE;
   }
}
