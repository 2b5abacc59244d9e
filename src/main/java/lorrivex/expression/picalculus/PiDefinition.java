/*
 * Holds a named body and its parameters; PiIdentifier.steps matches the parameters by position
 * with its arguments and runs the body with them substituted.
 */
package lorrivex.expression.picalculus;

import java.util.List;

/** The definition T(x1, ..., xn) = P of a process identifier. */
public class PiDefinition {

	final String name;
	final List<PiName> params;
	final PiProcess body;

	public PiDefinition(String name, List<PiName> params, PiProcess body) {
		this.name = name;
		this.params = List.copyOf(params);
		this.body = body;
	}

	@Override
	public String toString() {
		return new StringBuilder(name).append("(").append(PiName.join(params)).append(") = ").append(body).toString();
	}

}
