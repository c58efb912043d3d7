package dk.zaltara.android.KitchenTimer.widget;

import a.m;

import mobi.wellato.util.Broadcaster;

/**
 * EditTime's cursor blinker: each tick of its DelayedEnableTask flips the state, which is then
 * published to the callback; restart switches the state on again.
 */
public final class Ticker extends Broadcaster implements ToggleState {
	private final DelayedEnableTask task;
	/**
	 * Starts false, so the first tick turns it on.
	 */
	private boolean on;

	public Ticker() {
		super();
		this.task = new DelayedEnableTask(this);
		// Each time the task fires, the observer flips on and publishes the new value.
		this.task.registerObserver(new ToggleObserver(this));
	}

	@Override
	public final boolean isOn() {
		return this.on;
	}

	@Override
	public final void setOn(final boolean on) {
		this.on = on;
	}

	@Override
	public final void publish(final Object value) {
		// Values go to the subscribers added through setCallback.
		this.dispatch(value);
	}

	public final void setCallback(final m callback) {
		this.subscribe(callback);
	}

	public final void start() {
		this.task.start();
	}

	public final void stop() {
		this.task.stop();
	}

	public final void restart() {
		this.task.wake();
	}
}
