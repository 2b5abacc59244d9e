package lorrivex.expression.picalculus;

import lorrivex.IllegalSemanticsException;
import lorrivex.expression.Expression;
import lorrivex.ts.Event;
import lorrivex.ts.PiEvent;
import lorrivex.util.Pair;

import java.util.*;

/** A process of the pi-calculus: an immutable term with a late structural operational semantics. */
public abstract class PiProcess implements Expression {

	/** Every one-step transition of this process, as an action and its successor. */
	abstract List<Pair<PiActionPrefix, PiProcess>> steps() throws IllegalSemanticsException;

	/** A new set of the names that occur free in this process. */
	abstract Set<PiName> freeNames();

	/** This process with its free names replaced at once by their images, renaming bound names that would capture one. */
	abstract PiProcess substitute(Map<PiName, PiName> sub);

	@Override
	public Collection<Pair<Event, Expression>> succ() throws IllegalSemanticsException {
		Collection<Pair<Event, Expression>> result = new LinkedList<>();
		for (var step : steps())
			result.add(new Pair<>(new PiEvent(step.getFirst()), step.getSecond()));
		return result;
	}

	/** Maps in sub each binder among the clashing names to a fresh name, none of the used ones. */
	static Map<PiName, PiName> rename(List<PiName> binders, Set<PiName> clashing, Set<PiName> used, Map<PiName, PiName> sub) {
		used.addAll(binders);
		used.addAll(clashing);
		for (PiName b : binders)
			if (clashing.contains(b)) {
				PiName n = b.fresh(used);
				used.add(n);
				sub.put(b, n);
			}
		return sub;
	}

	/** The substitution for the body under the binders: sub without them, renaming those that would capture an image. */
	static Map<PiName, PiName> under(List<PiName> binders, PiProcess body, Map<PiName, PiName> sub) {
		Map<PiName, PiName> inner = new HashMap<>(sub);
		inner.keySet().removeAll(binders);
		Set<PiName> free = body.freeNames(), images = new HashSet<>();
		for (PiName n : free)
			if (!binders.contains(n))
				images.add(n.substitute(inner));
		return rename(binders, images, free, inner);
	}

	/** The steps of the process, renaming the names that an action binds where they clash with the names around. */
	static List<Pair<PiActionPrefix, PiProcess>> steps(PiProcess process, Set<PiName> names) throws IllegalSemanticsException {
		List<Pair<PiActionPrefix, PiProcess>> result = new LinkedList<>();
		for (var step : process.steps()) {
			PiActionPrefix action = step.getFirst();
			if (Collections.disjoint(action.bound(), names)) {
				result.add(step);
				continue;
			}
			Set<PiName> used = step.getSecond().freeNames();
			used.addAll(action.freeNames());
			Map<PiName, PiName> sub = rename(action.bound(), names, used, new HashMap<>());
			result.add(new Pair<>(action.substitute(Map.of(), sub), step.getSecond().substitute(sub)));
		}
		return result;
	}

}
