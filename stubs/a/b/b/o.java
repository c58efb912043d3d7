// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.b;

import java.util.ArrayList;

/** ArrayBuffer */
public class o extends a.b.o {
	public o(byte unused) {
		super(new ArrayList());
	}
}
