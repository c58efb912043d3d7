// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

/** Option: Some holds a value, None.instance is the empty one. */
public abstract class Option {
}
