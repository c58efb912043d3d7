/*
 * Holds one int resource id constant, set in the static initializer.
 */
package dk.zaltara.android.KitchenTimer;

public final class DrawableResIds {
   public static final int resourceId;

   static {
      resourceId = 2131427333;
   }
}
