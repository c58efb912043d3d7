/*
 * Compound layout that inflates a keypad with ten digit buttons, a delete button, an EditTime and
 * a start button, and routes every click to a single onClick. Digit and delete buttons edit the
 * EditTime. Enter in the EditTime clicks the start button. When the start button is clicked and
 * the entered total is above zero, current.b() of the stored listener goes to a
 * ValueUnwrapFunction, provided current.a() is false. The two child views are found lazily,
 * cached, and guarded by bits of cacheFlags.
 */
package dk.zaltara.android.KitchenTimer.widget;

import a.aa;
import a.ai;
import a.m;
import a.n;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import dk.zaltara.android.KitchenTimer.Layouts;
import dk.zaltara.android.KitchenTimer.ViewIds;
import mobi.wellato.Listeners;

public class TimeEditor extends LinearLayout implements n, View.OnClickListener {
    private final LayoutInflater inflater;
    private EditTime editTime;
    private ImageButton startButton;
    /**
     * Starts as a.z.a and is replaced by an ai wrapping the callback once setListener is called.
     */
    private aa listener;
    /**
     * Bit 1 marks editTime as found and bit 4 marks startButton, read by the double-checked
     * locking in the two getters.
     */
    private volatile int cacheFlags;

    public TimeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.inflater.inflate(Layouts.TIME_EDITOR, this);
        this.findViewById(ViewIds.DIGIT_0).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_1).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_2).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_3).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_4).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_5).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_6).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_7).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_8).setOnClickListener(this);
        this.findViewById(ViewIds.DIGIT_9).setOnClickListener(this);
        this.findViewById(ViewIds.DELETE).setOnClickListener(this);
        // Registering this editor on the EditTime makes its Enter key arrive in onClick with the
        // EditTime's own id.
        this.getEditTime().setEditClickListener(this);
        this.getStartButton().setOnClickListener(this);
        this.listener = a.z.a;
    }

    private void onDigitPressed(int digit) {
        this.getEditTime().setDigit(digit);
    }

    private EditTime getEditTime() {
        if ((this.cacheFlags & 1) == 0) {
            synchronized (this) {
                if ((this.cacheFlags & 1) == 0) {
                    // Looked up by ViewIds.EDIT_TIME in the inflated layout. The constructor's
                    // call above fills this cache during construction.
                    this.editTime = (EditTime) Listeners.createViewWrapper(this).findView(ViewIds.EDIT_TIME, a.c.aa.a(EditTime.class));
                    this.cacheFlags |= 1;
                }
            }
        }
        return this.editTime;
    }

    private ImageButton getStartButton() {
        if ((this.cacheFlags & 4) == 0) {
            synchronized (this) {
                if ((this.cacheFlags & 4) == 0) {
                    this.startButton = (ImageButton) Listeners.createViewWrapper(this).findView(ViewIds.START, a.c.aa.a(ImageButton.class));
                    this.cacheFlags |= 4;
                }
            }
        }
        return this.startButton;
    }

    public final void setListener(a.j l) {
        this.listener = new ai(l);
    }

    public final void resetEditor() {
        this.getEditTime().reset();
    }

    public final int getSeconds() {
        return this.getEditTime().getSeconds();
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id in order, and the first matching branch wins.
        if (v.getId() == ViewIds.DIGIT_0) {
            this.onDigitPressed(0);
        } else if (v.getId() == ViewIds.DIGIT_1) {
            this.onDigitPressed(1);
        } else if (v.getId() == ViewIds.DIGIT_2) {
            this.onDigitPressed(2);
        } else if (v.getId() == ViewIds.DIGIT_3) {
            this.onDigitPressed(3);
        } else if (v.getId() == ViewIds.DIGIT_4) {
            this.onDigitPressed(4);
        } else if (v.getId() == ViewIds.DIGIT_5) {
            this.onDigitPressed(5);
        } else if (v.getId() == ViewIds.DIGIT_6) {
            this.onDigitPressed(6);
        } else if (v.getId() == ViewIds.DIGIT_7) {
            this.onDigitPressed(7);
        } else if (v.getId() == ViewIds.DIGIT_8) {
            this.onDigitPressed(8);
        } else if (v.getId() == ViewIds.DIGIT_9) {
            this.onDigitPressed(9);
        } else if (v.getId() == ViewIds.DELETE) {
            this.getEditTime().deleteDigit();
        } else if (v.getId() == ViewIds.EDIT_TIME) {
            this.getStartButton().performClick();
        } else if (v.getId() == ViewIds.START && this.getEditTime().getSeconds() > 0) {
            aa current = this.listener;
            m callbackFun = new ValueUnwrapFunction();
            if (!current.a()) {
                callbackFun.g_(current.b());
            }
        }
    }

}
