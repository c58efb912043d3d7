/*
 * A non-interactive label for the bar that draws its own text rather than using a TextView. The
 * text is outlined with a stroke paint and then filled, using a second pair of colours while the
 * view is focused. setText measures the text, onMeasure sizes the view from that measurement plus
 * padding, and onSizeChanged records the padded content area. Each of these re-runs Gravity.apply
 * to place the text box within that area. Resource values load lazily behind bits in initFlags,
 * and the view also keeps the edge flags and paints that EdgeDrawing needs.
 */
package mobi.wellato.actionbar.widget;

import runtime.ScalaObject;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import mobi.wellato.DimenResources;
import mobi.wellato.ColorResources;
import mobi.wellato.widget.MeasureHelper;

public class ActionBarTitle extends View implements ScalaObject, ActionBarDelegate {

	/**
	 * Bits: 1 text size, 4 primary colour, 16 secondary colour, 64 stroke colour, 256 font
	 * metrics. Each value is read once under the double-checked lock.
	 */
	private volatile int initFlags;

	private float textSize;
	private int primaryColor;
	private int secondaryColor;
	private int strokeColor;
	private Paint.FontMetrics fontMetrics;

	private float getTextSize() {
		if ((initFlags & 1) == 0) {
			synchronized (this) {
				if ((initFlags & 1) == 0) {
					textSize = getResources().getDimension(DimenResources.dimension);
					initFlags |= 1;
				}
			}
		}
		return textSize;
	}

	private int getPrimaryColor() {
		if ((initFlags & 4) == 0) {
			synchronized (this) {
				if ((initFlags & 4) == 0) {
					primaryColor = getResources().getColor(ColorResources.colorTwo);
					initFlags |= 4;
				}
			}
		}
		return primaryColor;
	}

	private int getSecondaryColor() {
		if ((initFlags & 16) == 0) {
			synchronized (this) {
				if ((initFlags & 16) == 0) {
					secondaryColor = getResources().getColor(ColorResources.colorOne);
					initFlags |= 16;
				}
			}
		}
		return secondaryColor;
	}

	private int getStrokeColor() {
		if ((initFlags & 64) == 0) {
			synchronized (this) {
				if ((initFlags & 64) == 0) {
					strokeColor = getResources().getColor(ColorResources.colorThree);
					initFlags |= 64;
				}
			}
		}
		return strokeColor;
	}

	private Paint.FontMetrics getFontMetrics() {
		if ((initFlags & 256) == 0) {
			synchronized (this) {
				if ((initFlags & 256) == 0) {
					// Metrics come from the stroke paint, which has the same size, typeface and
					// fake bold as the fill paint, so the outline and the fill share one vertical
					// layout.
					fontMetrics = normalStrokePaint.getFontMetrics();
					initFlags |= 256;
				}
			}
		}
		return fontMetrics;
	}

	private final int gravity;
	private final TextPaint normalTextPaint;
	private final TextPaint focusedTextPaint;
	private final TextPaint normalStrokePaint;
	private final TextPaint focusedStrokePaint;

	public ActionBarTitle(Context context, AttributeSet attributes) {
		super(context, attributes);
		EdgeDrawing.initPaints(this);

		/*
		 * GRAVITY ATTRIBUTE
		 */

		TypedArray typedArray = context.obtainStyledAttributes(attributes, new int[] { android.R.attr.gravity });
		// Without the attribute, the fallback LEFT | CENTER_VERTICAL is what applies.
		int inflatedGravity = typedArray.getInteger(0, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		typedArray.recycle();
		this.gravity = inflatedGravity;

		/*
		 * TEXT VIEW IMPLEMENTATION
		 */

		// Initialize text field to hold an empty string while there is no normal content.
		this.text = "";
		{
			TextPaint paint = new TextPaint();
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(getTextSize());
			paint.setColor(getPrimaryColor());
			paint.setTypeface(Typeface.SANS_SERIF);
			paint.setFakeBoldText(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			this.normalTextPaint = paint;
		}
		{
			// Copy of the fill paint that differs only in colour; it is used while the view is
			// focused.
			TextPaint paint = new TextPaint(this.normalTextPaint);
			paint.setColor(getSecondaryColor());
			this.focusedTextPaint = paint;
		}
		{
			TextPaint paint = new TextPaint();
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(getTextSize());
			paint.setColor(getStrokeColor());
			paint.setTypeface(Typeface.SANS_SERIF);
			paint.setFakeBoldText(true);
			paint.setStyle(Paint.Style.STROKE);
			// The 2-pixel outline is drawn first and the fill is then drawn over it, so only the
			// outer part of the stroke stays visible around each glyph.
			paint.setStrokeWidth(2f);
			paint.setAntiAlias(true);
			this.normalStrokePaint = paint;
		}
		{
			TextPaint paint = new TextPaint(this.normalStrokePaint);
			// Keeps the RGB of the secondary color with alpha 0x40, so for example 0x123456 becomes
			// 0x40123456.
			paint.setColor((getSecondaryColor() & 0xFFffff) | 0x40000000);
			this.focusedStrokePaint = paint;
		}

		/*
		 * Now initialize the rest of the private state.
		 */
		this.contentBounds = new Rect();
		// Both rectangles start empty, so text drawn before layout and gravity have run is placed
		// at the top-left corner.
		this.drawBounds = new Rect();
		/*
		 * Make sure the text bounds aren't null.
		 */
		this.textBounds = new Rect();
	}

	/**
	 * contentBounds is the padded area, drawBounds is the text box that Gravity places inside it,
	 * and textBounds is the measured extent of the current text.
	 */
	private final Rect contentBounds;
	private final Rect drawBounds;
	private final Rect textBounds;

	/**
	 * Recomputes drawBounds; setText, onMeasure and onSizeChanged each call it, because any of
	 * them can change the text size or the content area.
	 */
	private void applyGravity() {
		Gravity.apply(this.gravity, getTextWidth(), getTextHeight(), this.contentBounds, this.drawBounds);
	}
	
	/**
	 * Height uses the font's full top-to-bottom span rather than the text's own bounds, so every
	 * string gets the same height. top is negative; for example, top -20.3 and bottom 5.1 give
	 * ceil(25.4) = 26.
	 */
	private int getTextHeight() {
		return (int) Math.ceil(this.getFontMetrics().bottom - this.getFontMetrics().top);
	}
	
	/**
	 * Width comes from the measured text bounds; before any setText, textBounds is an empty Rect,
	 * so the width is 0.
	 */
	private int getTextWidth() {
		return (int) Math.ceil(this.textBounds.right - this.textBounds.left);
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

	/**
	 * For this view the shadow slot holds EdgeDrawing's fill paint and the text slot holds its
	 * stroke paint; neither is one of the four TextPaints used to draw the title.
	 */
	private Paint fillPaint;

	@Override
	public final Paint getShadowPaint() {
		return this.fillPaint;
	}

	@Override
	public final void setShadowPaint(Paint paint) {
		this.fillPaint = paint;
	}

	private Paint strokePaint;

	@Override
	public final void setTextPaint(Paint paint) {
		this.strokePaint = paint;
	}

	@Override
	public final Paint getTextPaint() {
		return this.strokePaint;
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
		super.onDraw(canvas);
	}

	@Override
	public final void drawItem(Canvas canvas, boolean pressed, float width, float height) {
		EdgeDrawing.drawEdges(this, canvas, pressed, width, height);
	}

	private String text;

	/**
	 * characters must not be null. The bounds are measured with the stroke paint, then the text is
	 * placed again and redrawn. Only invalidate is called here, so a new width takes effect at the
	 * next layout pass.
	 */
	public final void setText(CharSequence characters) {
		this.text = characters.toString();
		/*
		 * Update the text bounds used by onMeasure() and onDraw().
		 */
		this.normalStrokePaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
		applyGravity();
		invalidate();
	}

	public final CharSequence getText() {
		return this.text;
	}

	@Override
	public void onDraw(Canvas canvas) {
		String characters = this.text;
		final int length = characters.length();

		// The background and separator lines go first, so the text is drawn over them.
		EdgeDrawing.drawButton(this, canvas);
		// The baseline is drawBounds.top minus the font's negative top; for example,
		// drawBounds.top 4 and metrics top -20 put the baseline at 24. The stroke pass comes
		// before the fill pass.
		canvas.drawText(characters, 0, length, this.drawBounds.left, this.drawBounds.top - this.getFontMetrics().top, isFocused() ? this.focusedStrokePaint
				: this.normalStrokePaint);
		canvas.drawText(characters, 0, length, this.drawBounds.left, this.drawBounds.top - this.getFontMetrics().top, isFocused() ? this.focusedTextPaint
				: this.normalTextPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For each dimension, the wanted size is the text extent plus padding, resolved by
		// MeasureHelper against the measure spec and the suggested minimum.
		setMeasuredDimension(
				MeasureHelper.measureDimension(widthMeasureSpec, this.getSuggestedMinimumWidth(), 
						this.getTextWidth() + getPaddingLeft() + getPaddingRight()), 
				MeasureHelper.measureDimension(heightMeasureSpec, this.getSuggestedMinimumHeight(), 
						this.getTextHeight() + getPaddingTop() + getPaddingBottom()));
		// Gravity is applied again with the current text size; contentBounds itself changes only
		// in onSizeChanged.
		applyGravity();
	}

	@Override
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		// The right and bottom edges are inclusive, hence width - 1 and height - 1, less the padding.
		this.contentBounds.set(getPaddingLeft(), getPaddingTop(), width - 1 - getPaddingRight(),
				height - 1 - getPaddingBottom());
		applyGravity();
	}
}
