/*
 * Abstract read side of the timer list: size, lookup by position or serial, running and expired
 * counts, next due timer. Extends Broadcaster for change dispatch.
 */
package dk.zaltara.android.KitchenTimer;

import base.ScalaObject;
import mobi.wellato.util.Broadcaster;

public abstract class TimerStoreBase extends Broadcaster implements ScalaObject {
   public abstract long size();

   public abstract CountdownTimer getByIndex(int index);

   public abstract CountdownTimer getByRowId(long rowId);

   public abstract long countRunning();

   public abstract long countExpired();

   public abstract CountdownTimer getNextExpiring(long threshold);
}
