// Stands in for the renamed Scala runtime (not served); plain Java.
package base.runtime;

import base.Callback;

/** AbstractFunction1 whose body is apply. */
public abstract class Function extends runtime.util.Function implements Callback {
}
