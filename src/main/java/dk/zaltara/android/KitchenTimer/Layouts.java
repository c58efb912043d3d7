/*
 * Maps every layout that the activities, the time editor, its dialog and the list rows inflate to
 * its generated R.layout id. The static block assigns these ids when the class loads, so the
 * fields are not compile-time constants and are not inlined into callers.
 */
package dk.zaltara.android.KitchenTimer;

/**
 * Holds the layout resource identifiers.
 */
public final class Layouts {
   public static final int ACTIVITY_MAIN;
   public static final int ACTIVITY_TABLET;
   public static final int ACTIVITY_NEW_TIMER;
   public static final int ACTIVITY_PROXY;
   public static final int TIME_EDITOR;
   public static final int timeEditorDialog;
   public static final int timerRow;
   public static final int emptyRow;

   static {
      ACTIVITY_MAIN = R.layout.activity_main;
      ACTIVITY_TABLET = R.layout.activity_tablet;
      ACTIVITY_NEW_TIMER = R.layout.activity_new_timer;
      ACTIVITY_PROXY = R.layout.activity_proxy;
      TIME_EDITOR = R.layout.time_editor;
      timeEditorDialog = R.layout.time_editor_dialog;
      timerRow = R.layout.timer_row;
      emptyRow = R.layout.empty_row;
   }
}
