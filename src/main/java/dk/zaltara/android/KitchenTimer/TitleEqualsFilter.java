/*
 * Predicate testing whether a timer's title equals a wanted title, used by TimerStore.hasTitle.
 */
package dk.zaltara.android.KitchenTimer;

import base.runtime.Function;

import java.io.Serializable;

public final class TitleEqualsFilter extends Function implements Serializable {
   private static long serialVersionUID = 0L;
   private final String wantedTitle;

   public TitleEqualsFilter(String wantedTitle) {
      this.wantedTitle = wantedTitle;
   }

   @Override
   public final Object apply(Object element) {
      String title = ((CountdownTimer)element).getTitle();
      boolean matches;
      // A null title matches only a null wanted title; a non-null title never matches a null one,
      // since equals returns false for null.
      if(title == null) {
         if(this.wantedTitle == null) {
            matches = true;
         } else {
            matches = false;
         }
      } else {
         matches = title.equals(this.wantedTitle);
      }

      return Boolean.valueOf(matches);
   }
}
