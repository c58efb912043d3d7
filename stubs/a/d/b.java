// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** AbstractFunction2 */
public abstract class b implements a.k {
}
