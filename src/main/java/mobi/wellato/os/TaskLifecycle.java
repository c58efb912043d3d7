/*
 * initialize gives a host a new o; dispose calls destroy and then passes a CancelTaskFunction to
 * that object's b, so initialize must come first.
 */
package mobi.wellato.os;

import a.b.b.o;

public abstract class TaskLifecycle {
	public static void initialize(TaskHost host) {
		host.setHost(new o((byte) 0));
	}

	public static void dispose(TaskHost host) {
		host.destroy();
		host.getHost().b(new CancelTaskFunction());
	}
}
