/*
 * Maps the strings for timer names, the notification, the what's-new notice, the shortcut prompt,
 * the restart question, the action choice and the menu entries to their generated R.string ids.
 */
package dk.zaltara.android.KitchenTimer;

/**
 * Holds the string resource identifiers.
 */
public final class Strings {
   public static final int newTimerName;
   public static final int notificationTitle;
   public static final int whatsNewTitle;
   public static final int whatsNewMessage;
   public static final int confirmTitle;
   public static final int confirmMessage;
   /**
    * This name differs from confirmMessage only in case, yet it holds a different string: the
    * restart question rather than the shortcut question.
    */
   public static final int CONFIRM_MESSAGE;
   public static final int actionChoiceTitle;
   public static final int menuVideo;
   public static final int menuPreferences;

   static {
      newTimerName = R.string.new_timer;
      notificationTitle = R.string.notification_title;
      whatsNewTitle = R.string.whats_new_title;
      whatsNewMessage = R.string.whats_new_message;
      confirmTitle = R.string.shortcut_title;
      confirmMessage = R.string.shortcut_question;
      CONFIRM_MESSAGE = R.string.restart_timer_question;
      actionChoiceTitle = R.string.action_choice_title;
      menuVideo = R.string.menu_video;
      menuPreferences = R.string.menu_preferences;
   }
}
