/*
 * Holds two fixed strings in a single instance that the static block creates.
 */
package dk.zaltara.android.KitchenTimer.app;

public final class AlarmIntentConstants implements a.n {
	private AlarmIntentConstants() {
		instance = this;
		addAlarmAction = "dk.zaltara.android.intent.kitchentimer.add_new_alarm";
		askDialogTag = "TAG_ASK_DIALOG";
	}
	
	public static AlarmIntentConstants instance = null;
	private final String addAlarmAction, askDialogTag;

	static {
		// Must stay after the instance field: statics run in text order, so placing this earlier
		// would let the null initializer wipe the instance.
		new AlarmIntentConstants();
	}
	
	public final String getAddAlarmAction() {
		return addAlarmAction;
	}
	
	public final String getAskDialogTag() {
		return askDialogTag;
	}
}
