package dk.zaltara.android.KitchenTimer;

/**
 * Holds a single XML resource identifier as a compile-time-free constant set in a static block.
 */
public final class XmlResIds {
   public static final int preferences;

   static {
      // The preferences XML resource, read from R when the class initializes.
      preferences = R.xml.preferences;
   }
}
