// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

public interface n {
}
