package mobi.wellato.actionbar.widget;

import a.n;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Contract for drawing and toggling an action bar item, covering its edge paints, its left and
 * right edges and its pressed effect.
 */
public interface ActionBarDelegate extends n {
	boolean hasRightEdge();

	void showRightEdge(boolean shown);

	Paint getTextPaint();

	void setTextPaint(Paint textPaint);

	Paint getShadowPaint();

	void setShadowPaint(Paint shadowPaint);

	boolean hasLeftEdge();

	void setPressedEffect(boolean pressed);

	boolean hasPressedEffect();

	void setRightEdge(boolean enabled);

	void hideLeftEdge();

	void clearPressedEffect();

	void drawBackground(Canvas canvas);

	/**
	 * Draws the edges of an item of the given size, with the paints swapped while pressed.
	 */
	void drawItem(Canvas canvas, boolean pressed, float width,
			float height);

	void setLeftEdge(boolean enabled);
}
