/*
 * Offers the transitions of either branch: steps joins the branches' step lists, left first, while
 * freeNames and substitute pass through to both sides, since choice binds no names.
 */
package lorrivex.expression.picalculus;

import lorrivex.IllegalSemanticsException;
import lorrivex.util.Pair;

import java.util.*;

/** The choice P + Q: behaves as P or as Q. */
public class PiChoice extends PiProcess {

	private final PiProcess left, right;

	public PiChoice(PiProcess left, PiProcess right) {
		this.left = left;
		this.right = right;
	}

	@Override
	List<Pair<PiActionPrefix, PiProcess>> steps() throws IllegalSemanticsException {
		// Appending to the left list works because each steps implementation builds a new mutable
		// list.
		var result = left.steps();
		result.addAll(right.steps());
		return result;
	}

	@Override
	Set<PiName> freeNames() {
		Set<PiName> free = left.freeNames();
		free.addAll(right.freeNames());
		return free;
	}

	@Override
	PiProcess substitute(Map<PiName, PiName> sub) {
		return new PiChoice(left.substitute(sub), right.substitute(sub));
	}

	@Override
	public String toString() {
		return new StringBuilder("(").append(left).append(" + ").append(right).append(")").toString();
	}

}
