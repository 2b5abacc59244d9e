/*
 * Interleaves the two sides and adds their communications. steps gets each side's steps with its
 * bound names renamed apart from the other side's free names. It leaves the other side unchanged
 * in each, then calls communicate in both directions; PiReplication reuses communicate between
 * copies. The list holds left moves, right moves, then left-to-right and right-to-left
 * communications.
 */
package lorrivex.expression.picalculus;

import lorrivex.IllegalSemanticsException;
import lorrivex.util.Pair;

import java.util.*;

/** The parallel composition P | Q: P and Q run side by side and communicate on shared channels. */
public class PiParallel extends PiProcess {

	private final PiProcess left, right;

	public PiParallel(PiProcess left, PiProcess right) {
		this.left = left;
		this.right = right;
	}

	@Override
	List<Pair<PiActionPrefix, PiProcess>> steps() throws IllegalSemanticsException {
		// The renaming stops an extruded or received name from capturing a free name of the other
		// side, as when n becomes n'.
		var lefts = steps(left, right.freeNames());
		var rights = steps(right, left.freeNames());
		List<Pair<PiActionPrefix, PiProcess>> result = new LinkedList<>();
		for (var step : lefts)
			result.add(new Pair<>(step.getFirst(), new PiParallel(step.getSecond(), right)));
		for (var step : rights)
			result.add(new Pair<>(step.getFirst(), new PiParallel(left, step.getSecond())));
		communicate(lefts, rights, result);
		communicate(rights, lefts, result);
		return result;
	}

	/** Adds to result a tau to S' | R' for each sender's output and receiver's input on one channel. */
	static void communicate(List<Pair<PiActionPrefix, PiProcess>> senders, List<Pair<PiActionPrefix, PiProcess>> receivers,
			List<Pair<PiActionPrefix, PiProcess>> result) throws IllegalSemanticsException {
		for (var send : senders)
			for (var receive : receivers) {
				PiActionPrefix out = send.getFirst(), in = receive.getFirst();
				if (!(out instanceof PiOutputAction && in instanceof PiInputAction && out.channel.equals(in.channel)))
					continue;
				// The receiver's parameters take the sent names by position; unequal counts throw
				// IllegalSemanticsException.
				PiProcess received = receive.getSecond().substitute(PiName.substitution(in.names, out.names, in, out));
				PiProcess next = new PiParallel(send.getSecond(), received);
				// Extruded names are bound again around both continuations, so (new n)a<n> meeting
				// a(y).y<w>.0 gives (new n)(n(z).0 | n<w>.0).
				result.add(new Pair<>(new PiTauAction(), out.bound().isEmpty() ? next : new PiRestriction(out.bound(), next)));
			}
	}

	@Override
	Set<PiName> freeNames() {
		Set<PiName> free = left.freeNames();
		free.addAll(right.freeNames());
		return free;
	}

	@Override
	PiProcess substitute(Map<PiName, PiName> sub) {
		return new PiParallel(left.substitute(sub), right.substitute(sub));
	}

	@Override
	public String toString() {
		return new StringBuilder("(").append(left).append(" | ").append(right).append(")").toString();
	}

}
