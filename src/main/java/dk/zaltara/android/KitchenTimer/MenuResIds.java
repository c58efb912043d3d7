/*
 * Holds one int resource id constant, set in the static initializer.
 */
package dk.zaltara.android.KitchenTimer;

public final class MenuResIds {
   public static final int resourceId;

   static {
      resourceId = 2130968576;
   }
}
