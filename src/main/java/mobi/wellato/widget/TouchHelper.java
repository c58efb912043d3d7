package mobi.wellato.widget;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchHelper {

  // A clickable view is shown pressed right on ACTION_DOWN; other events go to the default handling
  public static boolean dispatchTouch(TouchHandler handler, MotionEvent e) {
    boolean handled;
    // The mask keeps only the action code, so 0 is ACTION_DOWN even when a pointer index is packed
    // in.
    if (((View) handler).isClickable() && (e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
      ((View) handler).setPressed(true);
      handled = true;
    } else {
      handled = handler.handleTouch(e);
    }
    return handled;
  }

}
