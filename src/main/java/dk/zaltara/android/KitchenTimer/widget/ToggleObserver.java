/*
 * Flips a ToggleState on every event it receives, ignoring the event's value. It then publishes
 * the new state as a Boolean.
 */
package dk.zaltara.android.KitchenTimer.widget;

import mobi.wellato.util.ValueObserver;

public final class ToggleObserver implements ValueObserver {
	private final ToggleState state;

	@Override
	public final void accept(final Object event) {
		this.state.setOn(!this.state.isOn());

		this.state.publish(Boolean.valueOf(this.state.isOn()));
	}


	public ToggleObserver(final ToggleState state) {
		super();
		if (state == null)
			throw new NullPointerException();

		this.state = state;
	}
}
