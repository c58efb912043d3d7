// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

public interface Delegate extends a.n {
}
