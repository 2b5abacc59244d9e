package lorrivex.ts;

import lorrivex.IllegalSemanticsException;
import lorrivex.expression.Expression;
import lorrivex.util.Pair;

import java.util.*;

/** A transition system whose states are explored lazily, from the semantics of their expressions. */
public class DynamicTransitionSystem {

	private final State initial;

	public DynamicTransitionSystem(State initial) {
		this.initial = initial;
	}

	public State getInitialState() {
		return initial;
	}

	/** Every transition from the state, as an event and a new successor state. */
	public Collection<Pair<Event, State>> succ(State state) throws IllegalSemanticsException {
		Collection<Pair<Event, State>> result = new LinkedList<>();
		for (var ee : state.getExpression().succ())
			result.add(new Pair<>(ee.getFirst(), new State(ee.getSecond())));
		return result;
	}

	@Override
	public String toString() {
		return initial.toString();
	}

}
