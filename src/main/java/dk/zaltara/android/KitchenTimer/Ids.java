package dk.zaltara.android.KitchenTimer;

/**
 * Holds the plain resource identifiers the app uses outside layouts.
 */
public final class Ids {
   public static final int notification;
   public static final int buttonBar;

   static {
      notification = R.id.notification;
      // The same id as ViewIds.buttonBar; both read R.id.button_bar.
      buttonBar = R.id.button_bar;
   }
}
