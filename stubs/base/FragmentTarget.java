// Stands in for the renamed Scala runtime (not served); plain Java.
package base;

/** Option */
public abstract class FragmentTarget extends runtime.FragmentTarget {
}
