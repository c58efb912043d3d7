package dk.zaltara.android.KitchenTimer;

/**
 * Holds the notification and shortcut icon resource identifiers.
 */
public final class Drawables {
   public static final int notificationIcon;
   public static final int shortcutIcon;

   static {
      // Both are read from R when the class initializes, not inlined at compile time.
      notificationIcon = R.drawable.notification_icon;
      shortcutIcon = R.drawable.shortcut_icon;
   }
}
