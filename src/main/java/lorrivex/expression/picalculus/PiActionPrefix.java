package lorrivex.expression.picalculus;

import java.util.*;

/** An action: the prefix of a process and the label of a transition. */
public abstract class PiActionPrefix {

	/** The channel, or null for the silent action. */
	final PiName channel;
	/** The names sent or received. */
	final List<PiName> names;

	PiActionPrefix(PiName channel, List<PiName> names) {
		this.channel = channel;
		this.names = List.copyOf(names);
	}

	/** The names that this action binds in what follows it. */
	List<PiName> bound() {
		return List.of();
	}

	/** This action with its free names mapped by free and the names it binds mapped by bound. */
	abstract PiActionPrefix substitute(Map<PiName, PiName> free, Map<PiName, PiName> bound);

	/** The names that occur free in this action. */
	Set<PiName> freeNames() {
		Set<PiName> free = new HashSet<>(names);
		free.removeAll(bound());
		if (channel != null)
			free.add(channel);
		return free;
	}

	/** Equal when printed alike, as the kind, channel and names all show. */
	@Override
	public boolean equals(Object o) {
		return o instanceof PiActionPrefix && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

}
