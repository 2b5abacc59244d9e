package lorrivex.expression.picalculus;

import java.util.*;

/** The input a(x1, ..., xn): receives n names on the channel a, bound to the parameters. */
public class PiInputAction extends PiActionPrefix {

	public PiInputAction(PiName channel, PiName... params) {
		this(channel, List.of(params));
	}

	PiInputAction(PiName channel, List<PiName> params) {
		super(channel, params);
	}

	@Override
	List<PiName> bound() {
		return names;
	}

	@Override
	PiActionPrefix substitute(Map<PiName, PiName> free, Map<PiName, PiName> bound) {
		return new PiInputAction(channel.substitute(free), PiName.substitute(names, bound));
	}

	@Override
	public String toString() {
		return new StringBuilder().append(channel).append("(").append(PiName.join(names)).append(")").toString();
	}

}
