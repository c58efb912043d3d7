// Stands in for the renamed Scala runtime (not served); plain Java.
package base;

public interface ScalaObject extends a.n {
}
