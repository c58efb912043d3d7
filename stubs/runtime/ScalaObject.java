// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

public interface ScalaObject extends a.n {
}
