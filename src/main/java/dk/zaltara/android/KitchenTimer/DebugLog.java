/*
 * Writes info-level messages to the Android log under the tag KitchenTimer, each prefixed with
 * SystemClock.elapsedRealtime in parentheses. Exceptions are logged as their full stack-trace
 * text. The static initializer creates the single instance.
 */
package dk.zaltara.android.KitchenTimer;

import base.ScalaObject;
import base.collection.mutable.MessageBuilder;

import android.os.SystemClock;
import android.util.Log;

public final class DebugLog implements ScalaObject {
   private static DebugLog INSTANCE;

   static {
      new DebugLog();
   }

   private DebugLog() {
      INSTANCE = this;
   }

   public static void log(String message) {
      Log.i("KitchenTimer", (new MessageBuilder()).appendValue("(").appendValue(Long.valueOf(SystemClock.elapsedRealtime())).appendValue(") ").appendValue(message).toString());
   }

   public static void logException(Throwable throwable) {
      log(Log.getStackTraceString(throwable));
   }
}
