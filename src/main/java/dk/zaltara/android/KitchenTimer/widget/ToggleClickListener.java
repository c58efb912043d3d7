package dk.zaltara.android.KitchenTimer.widget;

import mobi.wellato.util.ValueObserver;

public final class ToggleClickListener implements ValueObserver {
	private final ToggleState editTime;

	@Override
	public final void accept(final Object view) {
		// Flips the state, then publishes the new value, so observers see the value after the
		// toggle.
		this.editTime.setOn(!this.editTime.isOn());

		this.editTime.publish(Boolean.valueOf(this.editTime.isOn()));
	}


	public ToggleClickListener(final ToggleState editTime) {
		super();
		if (editTime == null)
			throw new NullPointerException();

		this.editTime = editTime;
	}
}
