/*
 * A static initializer creates the one shared instance, stored in instance, which reports a fixed
 * interval of 500.
 */
package dk.zaltara.android.KitchenTimer.widget;

import a.n;

public final class TimerDefaults implements n {
	public static TimerDefaults instance;

	private final int intervalMillis;

	private TimerDefaults() {
		super();
		instance = this;

		this.intervalMillis = 500;
	}

	static { new TimerDefaults(); }

	public final int getIntervalMillis() {
		return this.intervalMillis;
	}
}
