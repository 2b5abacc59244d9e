/*
 * Labels a transition with a pi-calculus action; equality and hashing defer to the action, which
 * compares printed forms, so a new tau event equals any tau step.
 */
package lorrivex.ts;

import lorrivex.expression.picalculus.PiActionPrefix;

/** A transition of a pi-calculus process, labelled by its action. */
public class PiEvent implements Event {

	private final PiActionPrefix action;

	public PiEvent(PiActionPrefix action) {
		this.action = action;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PiEvent && action.equals(((PiEvent) o).action);
	}

	@Override
	public int hashCode() {
		return action.hashCode();
	}

	@Override
	public String toString() {
		return action.toString();
	}

}
