/*
 * Button whose touch events go through TouchHelper, so a clickable button shows pressed on
 * ACTION_DOWN while other events reach the default Button handling.
 */
package mobi.wellato.widget;

import a.n;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class ImmediateButton extends Button implements n, TouchHandler {

  public ImmediateButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return TouchHelper.dispatchTouch(this, event);
  }

  @Override
  public final boolean handleTouch(MotionEvent event) {
    // Must call super rather than onTouchEvent, or TouchHelper would call back here without end.
    return super.onTouchEvent(event);
  }

}
