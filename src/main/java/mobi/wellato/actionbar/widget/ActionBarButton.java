/*
 * An image button that takes part in the bar's separator drawing. It stores the edge flags, the
 * pressed-effect flag and the two paints that EdgeDrawing reads and writes, and it hands each edge
 * operation and its own onDraw to EdgeDrawing's static helpers.
 */
package mobi.wellato.actionbar.widget;

import runtime.ScalaObject;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import mobi.wellato.widget.ImmediateImageButton;

public class ActionBarButton extends ImmediateImageButton implements ScalaObject, ActionBarDelegate {

	public ActionBarButton(Context context, AttributeSet attributes) {
		super(context, attributes);
		// Sets both paints and turns on both edges and the pressed effect; the bar then switches
		// off whatever this button's position does not need.
		EdgeDrawing.initPaints(this);
	}
	
	private boolean pressedState;
	
	@Override
	public final void setPressedEffect(boolean pressed) {
		this.pressedState = pressed;
	}
	
	@Override
	public final boolean hasLeftEdge() {
		return this.leftEdge;
	}

	private boolean leftEdge;

	@Override
	public final void setLeftEdge(boolean enabled) {
		this.leftEdge = enabled;
	}
	
	private boolean rightEdge;
	
	@Override
	public final void setRightEdge(boolean enabled) {
		this.rightEdge = enabled;
	}

	@Override
	public final boolean hasPressedEffect() {
		return this.pressedState;
	}
	
	@Override
	public final boolean hasRightEdge() {
		return this.rightEdge;
	}
	
	private Paint shadowPaint;

	@Override
	public final Paint getShadowPaint() {
		return this.shadowPaint;
	}
	
	@Override
	public final void setShadowPaint(Paint paint) {
		this.shadowPaint = paint;
	}
	
	private Paint textPaint;

	@Override
	public final void setTextPaint(Paint paint) {
		this.textPaint = paint;
	}

	@Override
	public final Paint getTextPaint() {
		return this.textPaint;
	}
	
	@Override
	public final void showRightEdge(boolean shown) {
		EdgeDrawing.updateRightEdge(this, shown);
	}
	
	@Override
	public final void hideLeftEdge() {
		EdgeDrawing.resetLeftEdge(this);
	}
	
	@Override
	public final void clearPressedEffect() {
		EdgeDrawing.clearPressedState(this);
	}
	
	@Override
	public final void drawBackground(Canvas canvas) {
		// Reached from EdgeDrawing.drawButton, so the image button draws first and the edge lines
		// go on top. super.onDraw is called rather than onDraw, because this class's onDraw routes
		// back into drawButton.
		super.onDraw(canvas);
	}
	
	@Override
	public final void drawItem(Canvas canvas, boolean pressed, float width, float height) {
		EdgeDrawing.drawEdges(this, canvas, pressed, width, height);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		EdgeDrawing.drawButton(this, canvas);
	}
}
