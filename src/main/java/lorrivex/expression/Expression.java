package lorrivex.expression;

import lorrivex.IllegalSemanticsException;
import lorrivex.ts.Event;
import lorrivex.util.Pair;

import java.util.Collection;

/** A term with an operational semantics. */
public interface Expression {

	/** Every one-step transition of this expression, as an event and its successor. */
	Collection<Pair<Event, Expression>> succ() throws IllegalSemanticsException;

}
