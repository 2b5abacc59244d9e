package lorrivex.expression.picalculus;

import java.util.*;

/** The silent action tau: an internal step, such as a communication. */
public class PiTauAction extends PiActionPrefix {

	public PiTauAction() {
		super(null, List.of());
	}

	@Override
	PiActionPrefix substitute(Map<PiName, PiName> free, Map<PiName, PiName> bound) {
		return this;
	}

	@Override
	public String toString() {
		return "tau";
	}

}
