/*
 * Hides its names. steps takes the body's steps with bound names renamed apart from the private
 * ones, and drops any step on a private channel. It turns an output of private names into an
 * extruding output whose label binds them, and keeps the rest around the successor. substitute
 * renames a private name that would capture an image.
 */
package lorrivex.expression.picalculus;

import lorrivex.IllegalSemanticsException;
import lorrivex.util.Pair;

import java.util.*;

/** The restriction (new x1, ..., xn)P: the names x1 to xn are private to P. */
public class PiRestriction extends PiProcess {

	private final List<PiName> names;
	private final PiProcess process;

	public PiRestriction(List<PiName> names, PiProcess process) {
		this.names = List.copyOf(names);
		this.process = process;
	}

	public PiRestriction(PiName name, PiProcess process) {
		this(List.of(name), process);
	}

	public PiRestriction(PiProcess process, PiName name) {
		this(name, process);
	}

	/** The steps of P on no private channel; an output of private names carries them out, bound by its label. */
	@Override
	List<Pair<PiActionPrefix, PiProcess>> steps() throws IllegalSemanticsException {
		List<Pair<PiActionPrefix, PiProcess>> result = new LinkedList<>();
		for (var step : steps(process, new HashSet<>(names))) {
			PiActionPrefix action = step.getFirst();
			// A tau has no channel and always passes, which lets communications on private names
			// happen inside.
			if (action.channel != null && names.contains(action.channel))
				continue;
			List<PiName> kept = new LinkedList<>(names);
			if (action instanceof PiOutputAction) {
				List<PiName> extruded = new LinkedList<>(action.bound());
				for (PiName n : names)
					if (action.names.contains(n) && kept.remove(n))
						extruded.add(n);
				action = new PiOutputAction(action.channel, action.names, extruded);
			}
			// With nothing kept the restriction disappears, so (new n)a<n>.n(z).0 steps by (new
			// n)a<n> to just n(z).0.
			result.add(new Pair<>(action, kept.isEmpty() ? step.getSecond() : new PiRestriction(kept, step.getSecond())));
		}
		return result;
	}

	@Override
	Set<PiName> freeNames() {
		Set<PiName> free = process.freeNames();
		free.removeAll(names);
		return free;
	}

	@Override
	PiProcess substitute(Map<PiName, PiName> sub) {
		Map<PiName, PiName> inner = under(names, process, sub);
		return new PiRestriction(PiName.substitute(names, inner), process.substitute(inner));
	}

	@Override
	public String toString() {
		return new StringBuilder("(new ").append(PiName.join(names)).append(")").append(process).toString();
	}

}
