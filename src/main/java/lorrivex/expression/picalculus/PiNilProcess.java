/*
 * Has no transitions or free names, so substitute returns itself, and steps returns a fresh empty
 * list that PiChoice may append to.
 */
package lorrivex.expression.picalculus;

import lorrivex.util.Pair;

import java.util.*;

/** The inactive process 0. */
public class PiNilProcess extends PiProcess {

	@Override
	List<Pair<PiActionPrefix, PiProcess>> steps() {
		return new LinkedList<>();
	}

	@Override
	Set<PiName> freeNames() {
		return new HashSet<>();
	}

	@Override
	PiProcess substitute(Map<PiName, PiName> sub) {
		return this;
	}

	@Override
	public String toString() {
		return "0";
	}

}
