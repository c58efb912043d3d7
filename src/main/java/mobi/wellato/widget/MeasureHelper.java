/*
 * Resolves one view dimension from a MeasureSpec together with a minimum and a preferred size.
 */
package mobi.wellato.widget;

import a.n;
import a.v;

import android.view.View;

public final class MeasureHelper implements n {

  private static MeasureHelper instance;

  static {
    new MeasureHelper();
  }

  private MeasureHelper() {
    instance = this;
  }

  public static int measureDimension(int measureSpec, int minimum, int preferred) {
    int rtn;
    int specSize = View.MeasureSpec.getSize(measureSpec);
    switch (View.MeasureSpec.getMode(measureSpec)) {
      case View.MeasureSpec.AT_MOST:
        rtn = v.a(minimum).c(v.a(preferred).b(specSize));
        break;
      case View.MeasureSpec.UNSPECIFIED:
        rtn = preferred;
        break;
      default:
        // EXACTLY falls here and returns the spec size; minimum is used only in the AT_MOST case.
        rtn = specSize;
    }
    return rtn;
  }

}
