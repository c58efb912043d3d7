/*
 * Dialog fragment offering three actions: show the timer, show the list, or do nothing. Picking an
 * item saves that choice in AppSettings. It then reads the stored mode back and, unless the mode
 * is do-nothing, launches the matching intent before the dialog dismisses itself. The row id it
 * carries is stored through RowIdArgs.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.ai;
import a.aj;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import dk.zaltara.android.KitchenTimer.StringArrays;
import dk.zaltara.android.KitchenTimer.Strings;
import dk.zaltara.android.KitchenTimer.app.ui.RowIdArgs;
import dk.zaltara.android.KitchenTimer.app.ui.RowIdHolder;

import mobi.wellato.Listeners;

public class TimerDialogFragment extends DialogFragment implements a.n, RowIdHolder {
    /**
     * Registers this holder with RowIdArgs at construction, before any row id is read or written.
     */
    public TimerDialogFragment() {
        final RowIdHolder _delegate    = this;
        RowIdArgs.initRowIdKey(_delegate);
    }

    @Override
    public final long getRowId() {
        final RowIdHolder _delegate    = this;
        return RowIdArgs.getRowId(_delegate);
    }

    @Override
    public final void setRowId(long value) {
        final RowIdHolder _delegate    = this;
        RowIdArgs.setRowId(_delegate, value);
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void setKey(String value) {
        this.key  = value;
    }

    /**
     * Positions map in list order: 0 shows the timer, 1 shows the list, 2 does nothing, and any
     * other position throws aj. For example, tapping the second item stores the show-list mode and
     * then opens the timer list.
     */
    public void onItemSelected(int pos) {
        final int i = pos;
        final AppSettings _delegate = AppSettings.instance;
        final Context context = getActivity();
        final int mode;
        {
            if (i == 0) mode = AppSettings.instance.getActionShowTimer();
            else if (i == 1) mode = AppSettings.instance.getActionShowList();
            else if (i == 2) mode = AppSettings.instance.getActionDoNothing();
            else throw new aj(Integer.valueOf(i));
        }
        final AppSettings _delegate1 = _delegate;
        final int value = mode;
        _delegate1.setActionMode(context, value);
        // The mode is read back from settings instead of reusing the chosen value. It is then
        // mapped to an intent wrapped in ai, or to a.z.a for do-nothing; an unrecognised stored
        // value throws aj.
        final int action = AppSettings.instance.getActionMode(this.getActivity());
        a.aa intentOption;
        {
            if (action == AppSettings.instance.getActionDoNothing()) {
                intentOption = a.z.a;
            }
            else if (action == AppSettings.instance.getActionShowTimer()) {
                final long rowId = this.getRowId();
                final AlarmController _delegate2 = AlarmController.instance;
                final long rowId1 = rowId;
                final Intent intent = _delegate2.createTimerIntent(rowId1);
                intentOption = new ai(intent);
            }
            else if (action == AppSettings.instance.getActionShowList()) {
                final AlarmController _delegate3 = AlarmController.instance;
                final Intent intent1 = _delegate3.createTimerListIntent();
                intentOption = new ai(intent1);
            }
            else throw new aj(Integer.valueOf(action));
        }
        // Only a wrapped intent is launched, and a.z.a skips the launch. The dialog is dismissed
        // in both cases.
        if (a.z.a.equals(intentOption)) {
            // do nothing
        }
        else {
            final a.aa _target    = intentOption;
            if (!(_target instanceof ai)) throw new aj(_target);
            ai _holderValue    = (ai) _target;
        {
            final Object _0 = _holderValue.a_3;
            {
                final Intent intent2 = (Intent) _0;
                this.launchIntent(intent2);
            }
        }
        }
        this.dismiss();
    }

    /**
     * Public and not final, so a subclass can override how the intent is started.
     */
    public void launchIntent(final Intent intent) {
        this.startActivity(intent);
    }

    /**
     * Builds a titled list from the actionChoices array; a tap on an item reaches onItemSelected
     * through SelectionAction.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(Strings.actionChoiceTitle)
            .setItems(StringArrays.actionChoices, Listeners.createClickListener(new SelectionAction(this)))
            .create();
        return dialog;
    }

    private String key            = null;
}
