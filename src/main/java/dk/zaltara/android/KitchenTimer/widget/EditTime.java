/*
 * Custom view for typing a duration as fixed eight-character text "HH:MM:SS". Each digit
 * overwrites the character under a one-cell cursor, and the cursor steps over the colons at
 * indexes 2 and 5. Input arrives from taps (which pick a cell), hardware keys, and the public
 * setDigit and deleteDigit calls that TimeEditor makes from its keypad. All widths assume a
 * monospace font: character count times an averaged digit width. onSizeChanged places that text
 * box with Gravity and then recomputes the cursor rectangle. A Ticker with a ToggleFunction
 * callback runs between attach and detach, and getSeconds combines the three fields into one
 * total.
 */
package dk.zaltara.android.KitchenTimer.widget;

import a.n;
import a.v;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import dk.zaltara.android.KitchenTimer.Colors;
import dk.zaltara.android.KitchenTimer.TextStyleable;
import mobi.wellato.widget.MeasureHelper;

public class EditTime extends View implements n {
    private final TextPaint textPaint;
    private final Paint cursorPaint;
    private final Rect contentRect;
    private final Rect textBounds;
    private final Rect cursorRect;
    private final Ticker ticker;
    private final int gravity;
    /**
     * Index of the character under the cursor. Moves keep it within 0..7 and off 2 and 5. It
     * starts at 3, the first minutes digit, so typing begins with minutes.
     */
    private int cursorIndex;
    /**
     * Edits only replace characters in place, so the length stays eight and every width
     * calculation can use text.length().
     */
    private StringBuffer text;
    private View.OnClickListener editClickListener;
    private boolean cursorShown;
    /**
     * Bit 1 marks cachedCharWidth as computed and bit 4 marks fontMetrics. It is volatile so the
     * double-checked locking in the two getters sees the bits set inside the synchronized block.
     */
    private volatile int cacheFlags;
    private int cachedCharWidth;
    private Paint.FontMetrics fontMetrics;

    public EditTime(Context context, AttributeSet attrs) {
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
        int cursorColor = this.getResources().getColor(Colors.CURSOR);
        Paint cursor = new Paint();
        cursor.setColor(cursorColor);
        cursor.setStyle(Paint.Style.FILL);
        this.cursorPaint = cursor;
        TypedArray gravityAttrs = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity});
        int gravity = gravityAttrs.getInteger(0, 21);
        gravityAttrs.recycle();
        this.gravity = gravity;
        this.cursorShown = true;
        Ticker blinker = new Ticker();
        blinker.setCallback(new ToggleFunction(this));
        this.ticker = blinker;
        this.cursorIndex = 3;
        this.text = new StringBuffer("00:00:00");
        this.contentRect = new Rect();
        this.textBounds = new Rect();
        this.cursorRect = new Rect();
    }

    private int getDigitWidth() {
        if ((this.cacheFlags & 1) == 0) {
            synchronized (this) {
                if ((this.cacheFlags & 1) == 0) {
                    // The width of the ten digit glyphs together is divided by 10 and truncated.
                    // For example, 245.0 px total gives 24 px per cell.
                    this.cachedCharWidth = (int) (this.textPaint.measureText("0123456789") / 10);
                    this.cacheFlags |= 1;
                }
            }
        }
        return this.cachedCharWidth;
    }

    /**
     * Same lazy pattern as getDigitWidth, under bit 4. The metrics come from textPaint, whose size
     * is set only in the constructor.
     */
    private Paint.FontMetrics getFontMetricsCached() {
        if ((cacheFlags & 4) == 0) {
            synchronized (this) {
                if ((cacheFlags & 4) == 0) {
                    fontMetrics = textPaint.getFontMetrics();
                    cacheFlags |= 4;
                }
            }
        }
        return fontMetrics;
    }

    private void moveRight() {
        // Steps one cell right and skips the colons: 1 goes to 3, 4 goes to 6, 7 stays at 7, and
        // any other index adds one. For example, typing at 3 moves to 4, and the next digit moves
        // to 6.
        switch (this.cursorIndex) {
            case 1: {
                this.cursorIndex = 3;
                break;
            }

            case 4: {
                this.cursorIndex = 6;
                break;
            }

            case 7: {
                this.cursorIndex = 7;
                break;
            }

            default: {
                this.cursorIndex++;
                break;
            }
        }
        // Each move forces the cursor visible and recomputes its box before the redraw.
        this.cursorShown = true;
        this.updateCursorRect();
        this.invalidate();
    }

    private void moveLeft() {
        // Mirror of moveRight: 0 stays, 3 goes to 1, 6 goes to 4, and any other index subtracts
        // one.
        switch (this.cursorIndex) {
            case 0: {
                this.cursorIndex = 0;
                break;
            }

            case 3: {
                this.cursorIndex = 1;
                break;
            }

            case 6: {
                this.cursorIndex = 4;
                break;
            }

            default: {
                this.cursorIndex--;
                break;
            }
        }
        this.cursorShown = true;
        this.updateCursorRect();
        this.invalidate();
    }

    private void updateCursorRect() {
        // The box covers cell cursorIndex horizontally. For example, with a left edge of 10, a
        // cell width of 24 and index 3, it spans 82 to 106. Vertically it is the text box inset by
        // the top and bottom padding.
        this.cursorRect.set(this.textBounds.left + this.cursorIndex * this.getDigitWidth(), this.textBounds.top + this.getPaddingTop(), this.textBounds.left + (1 + this.cursorIndex) * this.getDigitWidth(), this.textBounds.bottom - this.getPaddingBottom());
    }

    public final boolean isCursorShown() {
        return this.cursorShown;
    }

    public final void setCursorShown(boolean value) {
        this.cursorShown = value;
    }

    public final void setEditClickListener(View.OnClickListener listener) {
        this.editClickListener = listener;
    }

    /**
     * Callers pass 0..9, and adding 48 gives the characters '0'..'9'. The cursor then advances
     * through moveRight, which also redraws.
     */
    public final void setDigit(int digit) {
        this.text.setCharAt(this.cursorIndex, (char) (digit + 48));
        this.moveRight();
    }

    /**
     * Returns to the constructor's starting text and cursor cell, and refits the cursor box to the
     * existing text bounds.
     */
    public final void reset() {
        this.text = new StringBuffer("00:00:00");
        this.cursorIndex = 3;
        this.updateCursorRect();
    }

    public final void deleteDigit() {
        // A nonzero digit is cleared where it stands. A zero makes the cursor step left first and
        // clears that cell, so repeated deletes walk backwards. For example, "00:12:00" with the
        // cursor at 4 becomes "00:10:00" with the cursor still at 4. The next delete moves to 3
        // and gives "00:00:00". At index 0, the cursor stays put.
        if (this.text.charAt(this.cursorIndex) != 48) {
            this.text.setCharAt(this.cursorIndex, '0');
        } else {
            this.moveLeft();
            this.text.setCharAt(this.cursorIndex, '0');
        }
        this.cursorShown = true;
        this.ticker.restart();
        this.invalidate();
    }

    /**
     * The fields at 0..2, 3..5 and 6..8 each go through v.a(...).t(), and the results combine as
     * (first*60 + second)*60 + third. For example, results 1, 30 and 5 give (60+30)*60+5 = 5405.
     */
    public final int getSeconds() {
        String time = this.text.toString();
        int hoursInMinutes = v.a(time.substring(0, 2)).t() * 60;
        int minutesInSeconds = (hoursInMinutes + v.a(time.substring(3, 5)).t()) * 60;
        return minutesInSeconds + v.a(time.substring(6, 8)).t();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.cursorShown = true;
        // Blinking runs only while attached, and each attach starts with the cursor visible.
        this.ticker.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the start in onAttachedToWindow, so the Ticker is not left running for a
        // detached view.
        this.ticker.stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cursor block is painted before the text, so the digit under it is drawn on top and
        // stays readable.
        if (cursorShown) {
            canvas.drawRect(this.cursorRect, cursorPaint);
        }
        StringBuffer text = this.text;
        // FontMetrics.top is negative, so subtracting it moves the baseline down until the tallest
        // glyph's top meets textBounds.top.
        canvas.drawText(text, 0, text.length(), this.textBounds.left, this.textBounds.top - this.getFontMetricsCached().top, this.textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        StringBuffer text = this.text;
        // The wanted width is eight cells plus horizontal padding. The wanted height is the font's
        // top-to-bottom span plus vertical padding. Each is passed to
        // MeasureHelper.measureDimension with its spec and the suggested minimum.
        setMeasuredDimension(MeasureHelper.measureDimension(widthMeasureSpec, getSuggestedMinimumWidth(), (int) Math.ceil(text.length() * this.getDigitWidth()) + getPaddingLeft() + getPaddingRight()), MeasureHelper.measureDimension(heightMeasureSpec, getSuggestedMinimumHeight(), (int) Math.ceil(getFontMetricsCached().bottom - getFontMetricsCached().top) + getPaddingTop() + getPaddingBottom()));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle made by onSaveInstanceState, and any other Parcelable fails the cast.
        // The text and cursor come back first, then the nested parent state goes to super.
        Bundle bundle = (Bundle) state;
        cursorIndex = bundle.getInt(SavedStateKeys.INSTANCE.cursorIndex());
        text = new StringBuffer(bundle.getString(SavedStateKeys.INSTANCE.text()));
        super.onRestoreInstanceState(bundle.getParcelable(SavedStateKeys.INSTANCE.superState()));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent view's state together with the cursor index and text in one Bundle,
        // under SavedStateKeys names.
        Bundle bundle = new Bundle();
        bundle.putInt(SavedStateKeys.INSTANCE.cursorIndex(), cursorIndex);
        bundle.putString(SavedStateKeys.INSTANCE.text(), text.toString());
        bundle.putParcelable(SavedStateKeys.INSTANCE.superState(), super.onSaveInstanceState());
        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Gravity fits a box of eight cells by one font height inside the view's full rectangle.
        // For example, with right gravity and 24 px cells, the box is 192 wide and ends at w-1.
        // The cursor box depends on textBounds, so it is recomputed afterwards.
        int height = (int) Math.ceil(getFontMetricsCached().bottom - getFontMetricsCached().top);
        StringBuffer text = this.text;
        contentRect.set(0, 0, w - 1, h - 1);
        Gravity.apply(gravity, text.length() * getDigitWidth(), height, contentRect, textBounds);
        updateCursorRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            // Tap x is turned into a cell by dividing its offset from the text's left edge by the
            // digit width. For example, with a left edge of 100 and cells of 24, a tap at 160
            // gives 2 (a colon, ignored) and a tap at 175 gives 3. The int cast truncates toward
            // zero, so a tap less than one cell left of the text still yields 0.
            int cursorPos = (int) ((event.getX() - textBounds.left) / getDigitWidth());
            if (cursorPos >= 0 && cursorPos <= 7 && (cursorPos != 2 && cursorPos != 5)) {
                cursorIndex = cursorPos;
                updateCursorRect();
                cursorShown = true;
                invalidate();
                result = true;
            }
        }
        // Only a down event that moved the cursor is consumed. Otherwise the view does not receive
        // the rest of that gesture, although it has still requested focus.
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled keys report true. Only keys reaching the default branch without a digit defer to
        // View.onKeyDown.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                moveLeft();
                break;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                moveRight();
                break;
            }
            // Enter calls the edit-click listener. TimeEditor registers itself there and reacts by
            // clicking its start button.
            case KeyEvent.KEYCODE_ENTER: {
                if (editClickListener != null) {
                    editClickListener.onClick(this);
                }
            }
            break;
            case KeyEvent.KEYCODE_DEL: {
                deleteDigit();
                break;
            }
            default: {
                // getUnicodeChar returns 0 for keys with no character, which fails the digit test
                // below and falls through to super.
                int unicodeChar = event.getUnicodeChar();
                char ch = (char) unicodeChar;
                // the high bit marks a combining accent rather than a character
                if ((unicodeChar & 0x80000000) == 0 && ch >= '0' && ch <= '9') {
                    setDigit(ch - 48);
                    break;
                }
                result = super.onKeyDown(keyCode, event);
                break;
            }
        }
        return result;
    }
}
