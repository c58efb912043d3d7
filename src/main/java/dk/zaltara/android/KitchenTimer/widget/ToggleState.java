package dk.zaltara.android.KitchenTimer.widget;

/**
 * An on/off state that can publish its value to its observers.
 */
public interface ToggleState {
	boolean isOn();

	void setOn(boolean on);

	/**
	 * Ticker forwards this to its subscribers.
	 */
	void publish(Object value);
}
