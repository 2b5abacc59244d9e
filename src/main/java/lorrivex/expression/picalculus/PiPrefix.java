/*
 * Has one step, its action followed by its continuation; the varargs constructor nests the actions
 * rightward down to 0 and needs at least one.
 */
package lorrivex.expression.picalculus;

import lorrivex.util.Pair;

import java.util.*;

/** The prefix a.P: performs the action a and then behaves as P. */
public class PiPrefix extends PiProcess {

	private final PiActionPrefix action;
	private final PiProcess process;

	public PiPrefix(PiActionPrefix action, PiProcess process) {
		this.action = action;
		this.process = process;
	}

	/** The process a1.a2...an.0. */
	public PiPrefix(PiActionPrefix... actions) {
		this(actions[0], actions.length == 1 ? new PiNilProcess()
				: new PiPrefix(Arrays.copyOfRange(actions, 1, actions.length)));
	}

	@Override
	List<Pair<PiActionPrefix, PiProcess>> steps() {
		return new LinkedList<>(List.of(new Pair<>(action, process)));
	}

	@Override
	Set<PiName> freeNames() {
		Set<PiName> free = process.freeNames();
		// Bound names go before the action's free names come in, so a(x).x<a>.0 has a free but not
		// x.
		free.removeAll(action.bound());
		free.addAll(action.freeNames());
		return free;
	}

	@Override
	PiProcess substitute(Map<PiName, PiName> sub) {
		// Binders that would capture an image are renamed, so y for x in a(y).x<y>.0 gives
		// a(y').y<y'>.0.
		Map<PiName, PiName> inner = under(action.bound(), process, sub);
		return new PiPrefix(action.substitute(sub, inner), process.substitute(inner));
	}

	@Override
	public String toString() {
		return new StringBuilder().append(action).append(".").append(process).toString();
	}

}
