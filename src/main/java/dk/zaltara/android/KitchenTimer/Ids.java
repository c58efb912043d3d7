package dk.zaltara.android.KitchenTimer;

/**
 * Holds the plain resource identifiers the app uses outside layouts.
 */
public final class Ids {
   public static final int notification;
   public static final int timerLayout;

   static {
      notification = R.id.notification;
      timerLayout = R.id.button_bar;
   }
}
