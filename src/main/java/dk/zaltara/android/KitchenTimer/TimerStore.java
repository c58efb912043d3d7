/*
 * Keeps the timers in an ArrayBuffer and locks on that buffer for every read and change. A change
 * to one timer goes through applyToRow. It finds the entry by serial, applies an operation object
 * to get the new immutable timer, removes the old entry and adds the new one via insertSorted.
 * After each change it calls the inherited dispatch with itself, outside the lock.
 */
package dk.zaltara.android.KitchenTimer;

import base.Callback;
import base.ScalaObject;
import base.Option;
import base.Some;
import base.Lists;
import base.collection.mutable.ArrayBuffer;
import base.collection.mutable.MessageBuilder;

public final class TimerStore extends TimerStoreBase implements ScalaObject {
   private final ArrayBuffer timers;

   public TimerStore() {
      this.timers = new ArrayBuffer((byte)0);
   }

   /**
    * Returns the new timer, or null when no entry has the serial or the operation throws, as pause
    * on a paused timer does; the exception is logged, not passed on.
    */
   private CountdownTimer applyToRow(long rowId, Callback operation) {
      try {
         CountdownTimer result;
         synchronized(this.timers) {
            CountdownTimer current = this.findByRowId(rowId);
            if(current == null) {
               result = null;
            } else {
               // The operation's result replaces the current entry in the list.
               CountdownTimer changed = (CountdownTimer)operation.apply(current);
               // Removal follows the operation, so an operation that throws leaves the old entry
               // in place.
               this.timers.remove(this.timers.findIndex(new RowIdEqualsFilter(rowId)));
               result = this.insertSorted(changed);
            }
         }

         return result;
      } catch (Exception e) {
         DebugLog.logException(e);
      } finally {
         // Runs even on a miss or failure, after the lock is released.
         this.dispatch(this);
      }

      return null;
   }

   /**
    * Inserts before the first entry that sameAs matches, or appends when none does.
    */
   private CountdownTimer insertSorted(CountdownTimer timer) {
      int index;
      if((index = this.timers.indexOf(new TimerEqualsFilter(timer))) == -1) {
         this.timers.add(Lists.of(new CountdownTimer[]{timer}));
      } else {
         this.timers.insert(index, Lists.of(new CountdownTimer[]{timer}));
      }

      return timer;
   }

   private CountdownTimer findByRowId(long rowId) {
      int index;
      CountdownTimer timer;
      // A miss is logged with the row id and gives null, which callers read as not found.
      if((index = this.timers.findIndex(new RowIdEqualsFilter(rowId))) == -1) {
         DebugLog.log((new MessageBuilder()).appendValue("No timer with rowId ").appendValue(Long.valueOf(rowId)).toString());
         timer = null;
      } else {
         timer = (CountdownTimer)this.timers.valueAt(index);
      }

      return timer;
   }

   @Override
   public final long size() {
      synchronized(this.timers) {
         return this.timers.size();
      }
   }

   @Override
   public final CountdownTimer getByIndex(int index) {
      synchronized(this.timers) {
         return (CountdownTimer)this.timers.get(index);
      }
   }

   @Override
   public final CountdownTimer getByRowId(final long rowId) {
      synchronized(this.timers) {
         Option found = this.timers.find(new RowIdMatchFilter(rowId));
         CountdownTimer timer;
         // Anything but Some means no match and yields null.
         if(found instanceof Some) {
            timer = (CountdownTimer)((Some)found).value;
         } else {
            timer = null;
         }

         return timer;
      }
   }

   public final CountdownTimer extendRow(long rowId, int amount) {
      return this.applyToRow(rowId, new ExtendByOp(amount));
   }

   public final CountdownTimer renameRow(long rowId, CharSequence title) {
      return this.applyToRow(rowId, new RenameOp(title));
   }

   /**
    * Inserts without checking for an entry with the same serial; replacing a timer goes through
    * applyToRow, which removes the old entry first.
    */
   public final void store(CountdownTimer timer) {
      synchronized(this.timers) {
         this.insertSorted(timer);
      }

      this.dispatch(this);
   }

   public final boolean hasTitle(String title) {
      synchronized(this.timers) {
         return this.timers.anyMatch(new TitleEqualsFilter(title));
      }
   }

   @Override
   public final long countRunning() {
      synchronized(this.timers) {
         return this.timers.count(new RunningFilter());
      }
   }

   /**
    * Removes the timer from the list and broadcasts to listeners.
    */
   public final CountdownTimer removeRow(long rowId) {
      try {
         CountdownTimer timer;
         synchronized(this.timers) {
            timer = this.findByRowId(rowId);
            // Both searches use the same serial test under one lock, so they hit the same entry.
            if(timer != null) {
               this.timers.remove(this.timers.findIndex(new RowIdEqualsFilter(rowId)));
            }
         }

         return timer;
      } finally {
         // Dispatches even when nothing was removed.
         this.dispatch(this);
      }
   }

   @Override
   public final long countExpired() {
      synchronized(this.timers) {
         return this.timers.count(new ExpiredFilter());
      }
   }

   @Override
   public final CountdownTimer getNextExpiring(long threshold) {
      synchronized(this.timers) {
         // Paused timers never qualify, because ActiveAfterFilter requires a running timer; null
         // when none is due after threshold.
         Option found = this.timers.find(new ActiveAfterFilter(threshold));
         CountdownTimer timer;
         if(found instanceof Some) {
            timer = (CountdownTimer)((Some)found).value;
         } else {
            timer = null;
         }

         return timer;
      }
   }

   public final CountdownTimer pauseRow(long rowId) {
      return this.applyToRow(rowId, new PauseOp());
   }

   public final CountdownTimer resetRow(long rowId) {
      return this.applyToRow(rowId, new ResetOp());
   }

   public final CountdownTimer resumeRow(long rowId) {
      return this.applyToRow(rowId, new ResumeOp());
   }

   public final CountdownTimer restartRow(long rowId) {
      return this.applyToRow(rowId, new RestartOp());
   }
}
