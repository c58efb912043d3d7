// Stands in for the renamed Scala runtime (not served); plain Java.
package base;

public interface Delegate extends a.n {
}
