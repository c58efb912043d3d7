// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

/** Option: HolderValue holds a value, AbsentValue.instance is the empty one. */
public abstract class FragmentTarget {
}
