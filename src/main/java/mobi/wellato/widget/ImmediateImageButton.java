/*
 * ImageButton sharing the TouchHelper touch path that can pin its drawable at a spot given by the
 * android:gravity attribute, applied as a translation matrix when the size changes.
 */
package mobi.wellato.widget;

import a.n;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

public class ImmediateImageButton extends ImageButton implements n, TouchHandler {

  public ImmediateImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    int temp;
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.gravity });
      // A missing attribute or null attrs gives 0, which leaves the default scale type untouched.
      temp = a.getInteger(0, 0);
      a.recycle();
    } else {
      temp = 0;
    }
    this.gravity = temp;
  }

  private int gravity;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return TouchHelper.dispatchTouch(this, event);
  }

  @Override
  public final boolean handleTouch(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  // Positions the drawable inside the view according to the configured gravity
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (this.gravity != 0) {
      // For a 100x50 view and a 20x20 drawable with CENTER gravity, the bounds 0,0,99,49 put
      // out.left at (99-20)/2 = 39 and out.top at (49-20)/2 = 14.
      Rect bounds = new Rect(0, 0, w - 1, h - 1);
      Rect out = new Rect();
      Drawable d = getDrawable();
      Gravity.apply(this.gravity, d.getIntrinsicWidth(), d.getIntrinsicHeight(), bounds, out);
      Matrix matrix = new Matrix();
      matrix.setTranslate(out.left, out.top);
      // ImageView applies the image matrix only in the MATRIX scale type.
      setScaleType(ImageView.ScaleType.MATRIX);
      setImageMatrix(matrix);
    }
  }

}
