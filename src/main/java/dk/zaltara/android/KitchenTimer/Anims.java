package dk.zaltara.android.KitchenTimer;

/**
 * Holds the animation resource identifiers.
 */
public final class Anims {
   /**
    * Assigned in the static block rather than inline, so this is not a compile-time constant.
    */
   public static final int FLASH;

   static {
      FLASH = R.anim.flash;
   }
}
