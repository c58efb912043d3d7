/*
 * Maps the view ids that code looks up in layouts to their generated R.id values: the containers,
 * the bars, the editor's title and time views, and its keypad. The tests press the keypad through
 * DIGIT_0 to DIGIT_9, START and DELETE.
 */
package dk.zaltara.android.KitchenTimer;

/**
 * Holds the view identifiers the app looks up in its layouts.
 */
public final class ViewIds {
   public static final int FRAGMENT_CONTAINER;
   /**
    * Holds the same id as FRAGMENT_CONTAINER, so either name finds the same view.
    */
   public static final int fragmentContainer;
   public static final int DETAIL_CONTAINER;
   public static final int actionBar;
   /**
    * Holds the same R.id.button_bar value as Ids.buttonBar.
    */
   public static final int buttonBar;
   public static final int TIME_EDITOR;
   /**
    * Holds the same id as TIME_EDITOR.
    */
   public static final int timeEditor;
   public static final int titleText;
   public static final int timeDisplay;
   /**
    * This is the EditTime view whose drawn text the tests read back as the editor's field.
    */
   public static final int EDIT_TIME;
   public static final int START;
   public static final int DELETE;
   public static final int DIGIT_0;
   public static final int DIGIT_1;
   public static final int DIGIT_2;
   public static final int DIGIT_3;
   public static final int DIGIT_4;
   public static final int DIGIT_5;
   public static final int DIGIT_6;
   public static final int DIGIT_7;
   public static final int DIGIT_8;
   public static final int DIGIT_9;

   static {
      FRAGMENT_CONTAINER = R.id.fragment_container;
      fragmentContainer = R.id.fragment_container;
      DETAIL_CONTAINER = R.id.detail_container;
      actionBar = R.id.action_bar;
      buttonBar = R.id.button_bar;
      TIME_EDITOR = R.id.time_editor;
      timeEditor = R.id.time_editor;
      titleText = R.id.title_text;
      timeDisplay = R.id.time_display;
      EDIT_TIME = R.id.edit_time;
      START = R.id.start;
      DELETE = R.id.delete;
      DIGIT_0 = R.id.digit_0;
      DIGIT_1 = R.id.digit_1;
      DIGIT_2 = R.id.digit_2;
      DIGIT_3 = R.id.digit_3;
      DIGIT_4 = R.id.digit_4;
      DIGIT_5 = R.id.digit_5;
      DIGIT_6 = R.id.digit_6;
      DIGIT_7 = R.id.digit_7;
      DIGIT_8 = R.id.digit_8;
      DIGIT_9 = R.id.digit_9;
   }
}
