package dk.zaltara.android.KitchenTimer;

/**
 * Styleable attribute array plus index constants used to read entries out of it.
 */
public final class TextStyleable {
   public static final int ONE;
   public static final int ZERO;
   /**
    * ONE and ZERO are index positions into this array.
    */
   public static final int[] TEXT_ATTRS;

   static {
      ONE = 1;
      ZERO = 0;
      TEXT_ATTRS = new int[]{16842901, 16842904, 16842927};
   }
}
