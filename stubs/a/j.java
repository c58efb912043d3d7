// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Function0 */
public interface j {
	Object b();

	void a();
}
