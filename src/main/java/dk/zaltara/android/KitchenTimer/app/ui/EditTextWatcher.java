/*
 * Text watcher that stores a timer's name. After every change, the whole current text is written
 * through setTimerName for the screen's timer id. The two other callbacks do nothing.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import dk.zaltara.android.KitchenTimer.app.AlarmController;

public final class EditTextWatcher implements TextWatcher {
    private final TimerFragment screen;

    public EditTextWatcher(TimerFragment screen) {
        super();
        if (screen == null) {
            throw new NullPointerException();
        }
        this.screen = screen;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Every edit saves the full text again, not just the changed span, so the stored name
        // always matches the field.
        AlarmController.instance.getApplication().setTimerName(this.screen.getTimerId(), s.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
