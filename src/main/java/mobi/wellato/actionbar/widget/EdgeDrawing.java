/*
 * Static helpers shared by every bar item through ActionBarDelegate. They set up each item's two
 * paints and flags, change an edge or the pressed flag and invalidate the view, and draw one-pixel
 * bevel lines on top of the item's normal rendering. drawButton is the entry point from each
 * item's onDraw: it calls back into drawBackground and then into drawItem, which reaches
 * drawEdges.
 */
package mobi.wellato.actionbar.widget;

import runtime.MatchError;
import runtime.Tuple2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public abstract class EdgeDrawing {
	
	public static void initPaints(ActionBarDelegate delegate) {
		Paint fillPaint = new Paint();
		fillPaint.setColor(fillNormal);
		delegate.setShadowPaint(fillPaint);
		Paint strokePaint = new Paint();
		strokePaint.setColor(strokeNormal);
		delegate.setTextPaint(strokePaint);
		delegate.setLeftEdge(true);
		delegate.setRightEdge(true);
		delegate.setPressedEffect(true);
	}
	
	public static void clearPressedState(ActionBarDelegate view) {
		view.setPressedEffect(false);
		((View) view).invalidate();
	}
	
	public static void resetLeftEdge(ActionBarDelegate view) {
		view.setLeftEdge(false);
		((View) view).invalidate();
	}
	
	public static void updateRightEdge(ActionBarDelegate view, boolean shown) {
		view.setRightEdge(shown);
		((View) view).invalidate();
	}
	
	/**
	 * Normally the fillNormal paint draws the top and left lines and the strokeNormal paint draws
	 * the bottom and right lines; a pressed item that has the pressed effect swaps the two. The
	 * top and bottom lines are always drawn, while the left and right lines depend on their flags.
	 */
	public static void drawEdges(ActionBarDelegate view, Canvas canvas, boolean pressed, float width, float height) {
		// Swap the light and dark paints while pressed.
		final Tuple2 startColors;
		if (view.hasPressedEffect() && pressed) {
			startColors = new Tuple2(view.getTextPaint(), view.getShadowPaint());
		} else {
			startColors = new Tuple2(view.getShadowPaint(), view.getTextPaint());
		}
		Paint strokePaint;
		Paint fillPaint;
		strokePaint = (Paint) startColors.first();
		// A null paint, for example before initPaints has run, raises MatchError.
		if (strokePaint == null) {
			throw new MatchError(startColors);
		}
		fillPaint = (Paint) startColors.second();
		if (fillPaint == null) {
			throw new MatchError(startColors);
		}
		Tuple2 colors = new Tuple2(strokePaint, fillPaint);
		Paint leftStroke = (Paint) colors.first();
		Paint rightStroke = (Paint) colors.second();
		// The starting point is the top-left corner.
		final float startX = 0f;
		final float startY = 0f;
		// The ending point is snapped to whole-number coordinates.
		final float endX = (float) Math.floor(width - 1f);
		final float endY = (float) Math.floor(height - 1f);
		if (view.hasLeftEdge()) {
			canvas.drawLine(startX, startY + 1f, startX, endY - 1f, leftStroke);
		}
		// The top line extends one pixel past endX, and the left line stays between the top and
		// bottom rows.
		canvas.drawLine(startX, startY, endX + 1f, startY, leftStroke);
		if (view.hasRightEdge()) {
			canvas.drawLine(endX, startY + 1f, endX, endY, rightStroke);
		}
		canvas.drawLine(startX, endY, endX, endY, rightStroke);
	}
	
	public static void drawButton(ActionBarDelegate delegate, Canvas canvas) {
		delegate.drawBackground(canvas);
		// The pressed state and size are read from the view at draw time.
		delegate.drawItem(canvas, ((View) delegate).isPressed(), ((View) delegate).getWidth(), ((View) delegate).getHeight());
	}
	
	private static final int fillNormal = 0x44FFFFFF;
	private static final int strokeNormal = 0x44000000;
}
