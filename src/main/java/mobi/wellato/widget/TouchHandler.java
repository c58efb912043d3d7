/*
 * Gives TouchHelper access to a view's default touch handling; implementers must be Views, since
 * TouchHelper casts them.
 */
package mobi.wellato.widget;

import a.n;

import android.view.MotionEvent;

public interface TouchHandler extends n {

  boolean handleTouch(MotionEvent event);

}
