import lorrivex.expression.picalculus.*;
import lorrivex.ts.*;
import lorrivex.util.Pair;

/** A private name n is sent on a and then used as a channel; prints the first two steps. */
public class Example {

	public static void main(String[] args) throws Exception {
		PiName a = new PiName("a"), n = new PiName("n"), y = new PiName("y"), z = new PiName("z");
		PiProcess sender = new PiRestriction(n, new PiPrefix(new PiOutputAction(a, n), new PiInputAction(n, z)));
		PiProcess receiver = new PiPrefix(new PiInputAction(a, y), new PiOutputAction(y, a));
		DynamicTransitionSystem dts = new DynamicTransitionSystem(new State(new PiParallel(sender, receiver)));
		State state = dts.getInitialState();
		for (int step = 0; step < 2; step++) {
			System.out.println(state);
			for (Pair<Event, State> es : dts.succ(state)) {
				System.out.println(new StringBuilder("  --").append(es.getFirst()).append("-->  ").append(es.getSecond()));
				if (es.getFirst().equals(new PiEvent(new PiTauAction())))
					state = es.getSecond();
			}
		}
	}

}
