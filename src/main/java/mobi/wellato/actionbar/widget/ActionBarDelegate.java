package mobi.wellato.actionbar.widget;

import a.n;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Contract for drawing and toggling an action bar item, covering its paints, focus and pressed
 * states and animation.
 */
public interface ActionBarDelegate extends n {
	boolean isFocused2();

	void setFocused(boolean focused);

	Paint getTextPaint();

	void setTextPaint(Paint textPaint);

	Paint getShadowPaint();

	void setShadowPaint(Paint shadowPaint);

	boolean isShadowEnabled();

	void setPressedEffect(boolean pressed);

	boolean isAnimating();

	void setAnimationEnabled(boolean enabled);

	void show();

	void hide();

	void drawBackground(Canvas canvas);

	/**
	 * Draws one item at the given left edge, with its text sitting on the given baseline.
	 */
	void drawItem(Canvas canvas, boolean focused, float boundsLeft,
			float baseline);

	void setShadowEnabled(boolean enabled);
}
