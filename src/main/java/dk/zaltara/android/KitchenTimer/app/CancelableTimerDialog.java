/*
 * A TimerDialogFragment that finishes its activity when dismissed or cancelled and starts chosen
 * intents from the application context.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.DialogInterface;
import android.content.Intent;

public final class CancelableTimerDialog extends TimerDialogFragment implements a.n {
	@Override
	public final void onDismiss(final DialogInterface _dialog) {
	    getActivity().finish();
	    super.onDismiss(_dialog);
	}

	@Override
	public final void launchIntent(final Intent _intent) {
	    // An activity started from the application context rather than from an activity needs
	    // NEW_TASK.
	    _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    AlarmController.instance.getApplication().startActivity(_intent);
	}

	@Override
	public final void onCancel(final DialogInterface _dialog) {
	    getActivity().finish();
	    super.onCancel(_dialog); 
	}
}
