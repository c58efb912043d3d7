package dk.zaltara.android.KitchenTimer;

/**
 * Holds the colour resource identifiers of the time editor.
 */
public final class Colors {
   public static final int CURSOR;

   static {
      // Set when the class initializes, so readers get R's value rather than an inlined copy.
      CURSOR = R.color.cursor;
   }
}
