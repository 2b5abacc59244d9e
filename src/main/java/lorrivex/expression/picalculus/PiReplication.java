package lorrivex.expression.picalculus;

import lorrivex.IllegalSemanticsException;
import lorrivex.util.Pair;

import java.util.*;

/** The replication !P: as many copies of P as are needed, that is P | !P. */
public class PiReplication extends PiProcess {

	private final PiProcess process;

	public PiReplication(PiProcess process) {
		this.process = process;
	}

	/** The steps of one copy of P, and the communications between two copies, each beside !P. */
	@Override
	List<Pair<PiActionPrefix, PiProcess>> steps() throws IllegalSemanticsException {
		var copy = steps(process, process.freeNames());
		List<Pair<PiActionPrefix, PiProcess>> steps = new LinkedList<>(copy), result = new LinkedList<>();
		PiParallel.communicate(copy, copy, steps);
		for (var step : steps)
			result.add(new Pair<>(step.getFirst(), new PiParallel(step.getSecond(), this)));
		return result;
	}

	@Override
	Set<PiName> freeNames() {
		return process.freeNames();
	}

	@Override
	PiProcess substitute(Map<PiName, PiName> sub) {
		return new PiReplication(process.substitute(sub));
	}

	@Override
	public String toString() {
		return new StringBuilder("!").append(process).toString();
	}

}
