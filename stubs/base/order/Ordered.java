// Stands in for the renamed Scala runtime (not served); plain Java.
package base.order;

/** Ordered */
public interface Ordered extends Comparable {
	boolean sameAs(Object other);

	int compareOrder(Object other);
}
