/*
 * Lets TaskLifecycle store and read back an o object on a host and trigger its destroy step.
 */
package mobi.wellato.os;

import a.b.b.o;
import a.n;

public interface TaskHost extends n {
	void setHost(o callback);

	o getHost();

	void destroy();
}
