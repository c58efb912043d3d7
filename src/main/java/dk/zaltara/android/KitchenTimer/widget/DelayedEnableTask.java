/*
 * Passes TimerDefaults' interval to the Poller base; onRefresh switches the given ToggleState on,
 * and a null target is refused.
 */
package dk.zaltara.android.KitchenTimer.widget;

import mobi.wellato.util.Poller;

public final class DelayedEnableTask extends Poller {
	private final ToggleState target;

	@Override
	public final void onRefresh() {
		this.target.setOn(true);
	}


	public DelayedEnableTask(final ToggleState target) {
		super(TimerDefaults.instance.getIntervalMillis());
		if (target == null)
			throw new NullPointerException();

		this.target = target;
	}
}
