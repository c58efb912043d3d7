package dk.zaltara.android.KitchenTimer;

/**
 * Holds the string array resource identifiers.
 */
public final class StringArrays {
   public static final int actionChoices;

   static {
      // Read from R when the class initializes, not inlined into callers.
      actionChoices = R.array.action_choices;
   }
}
