package dk.zaltara.android.KitchenTimer;

/**
 * Holds the colour resource identifiers of the timer list rows.
 */
public final class TimerColors {
   public static final int running;
   public static final int stopped;
   public static final int selected;

   static {
      // One colour per row state: running, stopped and selected.
      running = R.color.timer_running;
      stopped = R.color.timer_stopped;
      selected = R.color.timer_selected;
   }
}
