// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.a;

import java.util.ArrayList;

/** Range: start until end, end excluded. */
public final class bf extends a.b.o {
	public bf(int start, int end) {
		super(new ArrayList());
		for (int value = start; value < end; value++)
			elements.add(Integer.valueOf(value));
	}

	/** foreach */
	public void j(a.m function) {
		b(function);
	}
}
