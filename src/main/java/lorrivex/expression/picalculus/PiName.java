package lorrivex.expression.picalculus;

import lorrivex.IllegalSemanticsException;

import java.util.*;

/** A name of the pi-calculus, a channel and a value at once; equal by its label. */
public class PiName {

	private final String label;

	public PiName(String label) {
		this.label = label;
	}

	/** This name's image under the substitution. */
	PiName substitute(Map<PiName, PiName> sub) {
		return sub.getOrDefault(this, this);
	}

	/** The images of the names under the substitution, in order. */
	static List<PiName> substitute(List<PiName> names, Map<PiName, PiName> sub) {
		List<PiName> result = new LinkedList<>();
		for (PiName n : names)
			result.add(n.substitute(sub));
		return result;
	}

	/** The substitution of the names of giver for the parameters of taker; they must be as many. */
	static Map<PiName, PiName> substitution(List<PiName> params, List<PiName> names, Object taker, Object giver) throws IllegalSemanticsException {
		if (params.size() != names.size())
			throw new IllegalSemanticsException(taker + " cannot take the names of " + giver);
		Map<PiName, PiName> sub = new HashMap<>();
		for (int k = 0; k < names.size(); k++)
			sub.put(params.get(k), names.get(k));
		return sub;
	}

	/** This name, with primes added until it is none of the used names. */
	PiName fresh(Set<PiName> used) {
		PiName n = this;
		while (used.contains(n))
			n = new PiName(n.label + "'");
		return n;
	}

	/** The names separated by commas. */
	static String join(List<PiName> names) {
		StringBuilder sb = new StringBuilder();
		for (PiName n : names)
			sb.append(sb.length() == 0 ? "" : ", ").append(n);
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PiName && label.equals(((PiName) o).label);
	}

	@Override
	public int hashCode() {
		return label.hashCode();
	}

	@Override
	public String toString() {
		return label;
	}

}
