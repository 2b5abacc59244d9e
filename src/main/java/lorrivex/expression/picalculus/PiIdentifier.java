/*
 * Unfolds on every call to steps by substituting the arguments for the definition's parameters,
 * all at once, and returning the steps of that body. For T(a, b) = a<w>.0 + b<z>.0, T<b, a> maps a
 * to b and b to a, giving b<w> and a<z>.
 */
package lorrivex.expression.picalculus;

import lorrivex.IllegalSemanticsException;
import lorrivex.util.Pair;

import java.util.*;

/** The identifier T<y1, ..., yn>: the body of T's definition, with the arguments for its parameters. */
public class PiIdentifier extends PiProcess {

	private final String name;
	private final List<PiName> args;
	private PiDefinition definition;

	public PiIdentifier(String name, PiName... args) {
		this.name = name;
		this.args = List.of(args);
	}

	public String getName() {
		return name;
	}

	public void setDefinition(PiDefinition definition) {
		this.definition = definition;
	}

	@Override
	List<Pair<PiActionPrefix, PiProcess>> steps() throws IllegalSemanticsException {
		// setDefinition must come first, and the argument count must equal the parameter count, or
		// stepping throws IllegalSemanticsException.
		if (definition == null)
			throw new IllegalSemanticsException("No definition of " + this);
		return definition.body.substitute(PiName.substitution(definition.params, args, definition, this)).steps();
	}

	@Override
	Set<PiName> freeNames() {
		return new HashSet<>(args);
	}

	@Override
	PiProcess substitute(Map<PiName, PiName> sub) {
		PiIdentifier result = new PiIdentifier(name, PiName.substitute(args, sub).toArray(new PiName[0]));
		// Keeps the link so the renamed identifier can still unfold.
		result.definition = definition;
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder(name).append("<").append(PiName.join(args)).append(">").toString();
	}

}
