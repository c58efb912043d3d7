package dk.zaltara.android.KitchenTimer;

/**
 * Styleable attribute array plus index constants used to read entries out of it.
 */
public final class TextStyleable {
   public static final int TEXT_COLOR;
   public static final int TEXT_SIZE;
   /**
    * TEXT_COLOR and TEXT_SIZE are index positions into this array.
    */
   public static final int[] TEXT_ATTRS;

   static {
      TEXT_COLOR = 1;
      TEXT_SIZE = 0;
      TEXT_ATTRS = new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.gravity};
   }
}
