package mobi.wellato.widget;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchHelper {

  // A clickable view is shown pressed right on ACTION_DOWN; other events go to the default handling
  public static boolean dispatchTouch(TouchHandler $this, MotionEvent e) {
    boolean isPressed;
    // The mask keeps only the action code, so 0 is ACTION_DOWN even when a pointer index is packed
    // in.
    if (((View) $this).isClickable() && (e.getAction() & 255) == 0) {
      ((View) $this).setPressed(true);
      isPressed = true;
    } else {
      isPressed = $this.handleTouch(e);
    }
    return isPressed;
  }

}
