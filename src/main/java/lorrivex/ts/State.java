package lorrivex.ts;

import lorrivex.expression.Expression;

/** A state of a transition system: the expression that is reached. */
public class State {

	private final Expression expression;

	public State(Expression expression) {
		this.expression = expression;
	}

	public Expression getExpression() {
		return expression;
	}

	@Override
	public String toString() {
		return expression.toString();
	}

}
