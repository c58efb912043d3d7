package dk.zaltara.android.KitchenTimer;

/**
 * Holds a single layout resource identifier as a compile-time-free constant set in a static block.
 */
public final class LayoutResIds {
   public static final int resourceId;

   static {
      resourceId = 2131034112;
   }
}
