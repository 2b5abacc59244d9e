package lorrivex.expression.picalculus;

import java.util.*;

/** The output a<x1, ..., xn>; as a label, (new x1)a<x1> carries the private x1 out and binds it. */
public class PiOutputAction extends PiActionPrefix {

	/** The private names that this output carries out of their scope. */
	private final List<PiName> extruded;

	public PiOutputAction(PiName channel, PiName... names) {
		this(channel, List.of(names), List.of());
	}

	PiOutputAction(PiName channel, List<PiName> names, List<PiName> extruded) {
		super(channel, names);
		this.extruded = List.copyOf(extruded);
	}

	@Override
	List<PiName> bound() {
		return extruded;
	}

	@Override
	PiActionPrefix substitute(Map<PiName, PiName> free, Map<PiName, PiName> bound) {
		Map<PiName, PiName> all = new HashMap<>(free);
		all.putAll(bound);
		return new PiOutputAction(channel.substitute(free), PiName.substitute(names, all), PiName.substitute(extruded, bound));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (!extruded.isEmpty())
			sb.append("(new ").append(PiName.join(extruded)).append(")");
		return sb.append(channel).append("<").append(PiName.join(names)).append(">").toString();
	}

}
