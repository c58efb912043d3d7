/*
 * run starts a new CallbackTask around the given producer and keeps no handle with which to cancel
 * it.
 */
package mobi.wellato.os;

import a.j;
import a.n;

public final class TaskRunner implements n {
	private static TaskRunner instance;

	static {
		new TaskRunner();
	}

	private TaskRunner() {
		instance = this;
	}

	public static void run(j producer) {
		new CallbackTask(producer).start();
	}
}
