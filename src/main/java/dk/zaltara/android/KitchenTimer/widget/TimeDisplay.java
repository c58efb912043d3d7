/*
 * Read-only view that draws a signed count of seconds as time text built by TimeFormatter.
 * setValue and hideMinusSign change what getDisplayText formats, and a change in text length
 * triggers a new layout pass. The width is the character count times a digit width measured once
 * in the constructor. onDraw places the text with Gravity inside the rectangle saved by
 * onSizeChanged. setFlashing starts or clears a loaded flash animation and logs each change.
 */
package dk.zaltara.android.KitchenTimer.widget;

import a.b.b.bh;
import a.n;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import dk.zaltara.android.KitchenTimer.Anims;
import dk.zaltara.android.KitchenTimer.DebugLog;
import dk.zaltara.android.KitchenTimer.TextStyleable;
import mobi.wellato.widget.MeasureHelper;

public class TimeDisplay extends View implements n {
    /**
     * Starts true. hideMinusSign clears it, and nothing in this view sets it back.
     */
    private boolean showMinusSign;
    private int value;
    private final Animation flashAnimation;
    private final TextPaint textPaint;
    private final Paint.FontMetrics fontMetrics;
    /**
     * Font measures are fixed at construction, and setDigitColor changes only the paint color, so
     * these stay consistent with the text size.
     */
    private final int digitWidth;
    private final Rect boundsRect;
    private final Rect textRect;
    private final int gravity;
    private boolean flashing;

    public TimeDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styled = context.obtainStyledAttributes(attrs, TextStyleable.TEXT_ATTRS);
        int textColor = styled.getColor(TextStyleable.TEXT_COLOR, Color.DKGRAY);
        float textSize = styled.getDimension(TextStyleable.TEXT_SIZE, 40);
        styled.recycle();
        TextPaint paint = new TextPaint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.textPaint = paint;
        this.digitWidth = (int) ((this.textPaint.measureText("0123456789"))/10);
        this.fontMetrics = this.textPaint.getFontMetrics();
        this.boundsRect = new Rect();
        this.textRect = new Rect();
        this.flashAnimation = AnimationUtils.loadAnimation(context, Anims.FLASH);
        this.showMinusSign = true;
        this.value = 0;
        TypedArray gravityAttrs = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity});
        int gravity = gravityAttrs.getInteger(0, 21);
        gravityAttrs.recycle();
        this.gravity = gravity;
        this.flashing = false;
    }

    private CharSequence getDisplayText() {
        // The text is rebuilt from the value on every draw and measure, with negatives shown as
        // "-HH:MM:SS" only until hideMinusSign is called.
        return TimeFormatter.INSTANCE.format(this.showMinusSign, this.value);
    }

    public final void setDigitColor(int color) {
        this.textPaint.setColor(color);
        this.invalidate();
    }

    public final void setFlashing(boolean value) {
        // Only an actual change starts or clears the animation, so repeated calls with the same
        // value do not restart a flash in progress.
        if (this.flashing != value) {
            this.flashing = value;
            if (value) {
                this.startAnimation(this.flashAnimation);
            } else {
                this.clearAnimation();
            }
            DebugLog.log(new bh().h("Set flashing to ").h(Boolean.valueOf(value)).toString());
        }
    }

    public final void setValue(int seconds) {
        // Example: going from 5 ("00:00:05", 8 characters) to -1 ("-00:00:01", 9 characters)
        // requests a new layout, while going from 5 to 4 only redraws.
        final int oldLength = this.getDisplayText().length();
        this.value = seconds;
        // A text of another length, such as a value going negative, changes the measured width.
        if (this.getDisplayText().length() != oldLength) {
            this.requestLayout();
        }
        this.invalidate();
    }

    public final void hideMinusSign() {
        this.showMinusSign = false;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        CharSequence displayText = this.getDisplayText();
        // Gravity is applied on each draw rather than on size change, because the text width
        // changes with the minus sign.
        int textWidth = displayText.length() * this.digitWidth;
        int textHeight = (int) Math.ceil(this.fontMetrics.bottom - this.fontMetrics.top);
        Gravity.apply(this.gravity, textWidth, textHeight, this.boundsRect, this.textRect);
        // Subtracting the negative fontMetrics.top sets the baseline so the tallest glyph's top
        // meets textRect.top.
        canvas.drawText(displayText, 0, displayText.length(), this.textRect.left, this.textRect.top - this.fontMetrics.top, this.textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence displayText = this.getDisplayText();
        setMeasuredDimension(MeasureHelper.measureDimension(widthMeasureSpec, getSuggestedMinimumWidth(), (int) Math.ceil(displayText.length() * this.digitWidth) + getPaddingLeft() + getPaddingRight()), MeasureHelper.measureDimension(heightMeasureSpec, getSuggestedMinimumHeight(), (int) Math.ceil(this.fontMetrics.bottom - this.fontMetrics.top) + getPaddingTop() + getPaddingBottom()));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the container rectangle is kept here, and onDraw derives the text rectangle from
        // it.
        this.boundsRect.set(0, 0, w - 1, h - 1);
    }
}
