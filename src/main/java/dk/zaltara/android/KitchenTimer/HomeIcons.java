package dk.zaltara.android.KitchenTimer;

/**
 * Holds the home icon drawables shown in the action bar.
 */
public final class HomeIcons {
   public static final int ACTION_BAR;
   public static final int icon;

   static {
      // ACTION_BAR and icon are different drawables: home versus the app icon.
      ACTION_BAR = R.drawable.home;
      icon = R.drawable.icon;
   }
}
