// Stands in for the renamed Scala runtime (not served); plain Java.
package base;

public abstract class Option extends runtime.Option {
}
