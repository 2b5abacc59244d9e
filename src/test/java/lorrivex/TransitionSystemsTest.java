/*
 * Drives DynamicTransitionSystem over pi-calculus processes: each test wraps a process in an
 * initial State, builds the system from it, and explores successors. DTSTest1 steps by hand,
 * picking one named event per state with pick. The other tests print every path depth-first
 * through printTraces, capped by a count of visited states. Nothing is asserted; all results go to
 * standard output.
 */
package lorrivex;

import lorrivex.expression.picalculus.PiChoice;
import lorrivex.expression.picalculus.PiDefinition;
import lorrivex.expression.picalculus.PiIdentifier;
import lorrivex.expression.picalculus.PiInputAction;
import lorrivex.expression.picalculus.PiName;
import lorrivex.expression.picalculus.PiNilProcess;
import lorrivex.expression.picalculus.PiOutputAction;
import lorrivex.expression.picalculus.PiParallel;
import lorrivex.expression.picalculus.PiPrefix;
import lorrivex.expression.picalculus.PiReplication;
import lorrivex.expression.picalculus.PiRestriction;
import lorrivex.expression.picalculus.PiTauAction;
import lorrivex.ts.DynamicTransitionSystem;
import lorrivex.ts.Event;
import lorrivex.ts.Literal;
import lorrivex.ts.PiEvent;
import lorrivex.ts.State;
import lorrivex.util.Pair;
import lorrivex.util.StringHelper;
import lorrivex.util.Triple;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.junit.Before;
import org.junit.Test;

public class TransitionSystemsTest extends GeneralTest {

	PiEvent e1, e2, e3, e4;
	Set<Event> events1;
	
	Literal p1, p2, p3, p4;
	Set<Literal> literals1;
	
	State s1, s2, s3;
	
	/**
	 * @throws java.lang.Exception
	 */
	@Override
	@Before
	public void setUp() throws Exception {
		super.setUp();
		
		// super.setUp() has to run first, since these PiEvents wrap input1 through output2 from
		// the parent fixture.
		e1 = new PiEvent(input1);
		e2 = new PiEvent(input2);
		e3 = new PiEvent(output1);
		e4 = new PiEvent(output2);
		events1 = new HashSet<Event>();
		events1.add(e1);
		events1.add(e2);
		events1.add(e3);
		events1.add(e4);
		
		p1 = new Literal("P1");
		p2 = new Literal("P2");
		p3 = new Literal("P3");
		p4 = new Literal("P4");
		literals1 = new HashSet<Literal>();
		literals1.add(p1);
		literals1.add(p2);
		literals1.add(p3);
		literals1.add(p4);
	}

	@Test
	public void DTSTest1 () throws IllegalSemanticsException {
		PiPrefix prefix1 = new PiPrefix(new PiOutputAction(a, x), new PiNilProcess());
		PiPrefix prefix2 = new PiPrefix(new PiOutputAction(y, z), new PiNilProcess());
		PiPrefix prefix3 = new PiPrefix(new PiInputAction(a, y), prefix2);
		PiParallel parallel1 = new PiParallel(prefix1, prefix3);
		
		State initial = new State(parallel1);
		DynamicTransitionSystem dts = new DynamicTransitionSystem(initial);
		
		System.out.println(dts.toString());
		
		Collection<Pair<Event, State>> succs = dts.succ(initial);
		// pick returns null when no successor carries an equal tau event, and getSecond() would
		// then throw NullPointerException; that is the only way this test fails.
		PiEvent event = new PiEvent(new PiTauAction());
		
		State s = pick(event, succs).getSecond();
		System.out.println(s);
		
		succs = dts.succ(s);
		// After the exchange on a, y has become x in y<z>, so the step that remains is sending z
		// on x.
		event = new PiEvent(new PiOutputAction(x, z));
		
		s = pick(event, succs).getSecond();
		System.out.println(s);
	}
	
	@Test
	public void AllPathsTest () throws IllegalSemanticsException {
		PiPrefix prefix1 = new PiPrefix(new PiOutputAction(a, x), new PiNilProcess());
		PiPrefix prefix2 = new PiPrefix(new PiOutputAction(y, z), new PiNilProcess());
		PiPrefix prefix3 = new PiPrefix(new PiInputAction(a, y), prefix2);
		PiParallel parallel1 = new PiParallel(prefix1, prefix3);
		
		State initial = new State(parallel1);
		DynamicTransitionSystem dts = new DynamicTransitionSystem(initial);
		
		this.printTraces(dts, 10000);
	}
	
	@Test
	public void DefinitionUnfoldingTest () throws IllegalSemanticsException {
		// proc1 sends x and y on c, and proc2 replicates an input on c that binds a and b, then
		// continues as T(a,b).
		PiIdentifier ident = new PiIdentifier("T", a, b);
		PiOutputAction out1 = new PiOutputAction(c, x, y);
		PiPrefix proc1 = new PiPrefix(out1, new PiNilProcess());
		PiInputAction in = new PiInputAction(c, a, b);
		PiReplication proc2 = new PiReplication(new PiPrefix(in, ident));
		PiParallel par = new PiParallel(proc1, proc2);
		PiRestriction res = new PiRestriction(par, c);
		
		List<PiName> parameters = new LinkedList<PiName>();
		parameters.add(a);
		parameters.add(b);
		
		PiOutputAction out2 = new PiOutputAction(a, z);
		PiOutputAction out3 = new PiOutputAction(b, w);
		PiChoice sum = new PiChoice
				(
						new PiPrefix(out2, new PiNilProcess()), 
						new PiPrefix(out3, new PiNilProcess())
				);
		
		// The definition reads T(a,b) = a<z>.0 + b<w>.0. It is attached after ident is already
		// inside proc2 but before any State is built.
		PiDefinition def = new PiDefinition(ident.getName(), parameters, sum);
		ident.setDefinition(def);
		
		System.out.println(
				new StringBuilder("\n\n\n").append(def.toString()).toString()
				);
		
		State initial = new State(res);
		DynamicTransitionSystem dts = new DynamicTransitionSystem(initial);
		// A cap of 5 allows at most 6 printed states; see printTraces.
		this.printTraces(dts, 5);
		
		System.out.println(
				new StringBuilder("\n\n\n").append(def.toString()).toString()
		);
	}
	
	@Test
	public void ChoiceTest () throws IllegalSemanticsException {
		PiOutputAction outA = new PiOutputAction(a, r);
		PiOutputAction outB = new PiOutputAction(b, s);
		PiOutputAction outC = new PiOutputAction(c, t);
		PiOutputAction outD = new PiOutputAction(d, u);
		PiOutputAction outE = new PiOutputAction(e, v);
		PiOutputAction outF = new PiOutputAction(f, x);
		
		PiInputAction inB = new PiInputAction(b, z);
		
		// Each branch passes its actions to a single PiPrefix call. inB can pair with outB, which
		// opens only the third branch.
		PiChoice sum = new PiChoice(
				new PiPrefix(outA, outB, outC), 
				new PiChoice(
						new PiPrefix(outD, outE),
						new PiPrefix(outB, outF)));
		PiPrefix pre = new PiPrefix(inB);
		PiParallel par = new PiParallel(sum, pre);
		
		System.out.println(
				new StringBuilder("\n\n\n").append(par.toString()).toString()
				);
		
		State initial = new State(par);
		DynamicTransitionSystem dts = new DynamicTransitionSystem(initial);
		this.printTraces(dts, 100);
	}
	
	protected void printTraces (DynamicTransitionSystem dts, int max) throws IllegalSemanticsException {
		System.out.println(
				new StringBuilder("\n\n\nAnalysing the following process: ")
					.append(dts.toString())
					.append("\n").toString()
				);
		
		
		State initial = dts.getInitialState();
		// Depth-first search with an explicit stack. Each entry holds the event that led to a
		// state (null for the initial state), the state itself, and its depth.
		Stack<Triple<Event, State, Integer>> stack = new Stack<Triple<Event, State, Integer>>();
		stack.push(new Triple<Event, State, Integer>(null, initial, 0));
		
		int seen = 0;
		// seen counts popped states, and the loop test is seen <= max, so up to max + 1 states
		// print. With max = 5, the sixth pop raises seen to 6 and the loop stops. No visited set
		// is kept, so a state reached along two paths prints twice.
		while (!stack.empty() && seen <= max) {
			Triple <Event, State, Integer> cur = stack.pop();
			++seen;
				
			System.out.print(new StringBuilder("\n")
				.append(StringHelper.multiply("  ", cur.getThird()))
				.append("[depth = ").append(cur.getThird()).append("] ").toString()
				);
	
			if (cur.getFirst() != null)
				System.out.print(new StringBuilder("---")
					.append(cur.getFirst())
					.append("--->  ").toString());
			System.out.print(cur.getSecond());
			
			Collection<Pair<Event, State>> next = dts.succ(cur.getSecond());
			// A state with no successors is marked END, and nothing is pushed for it.
			if (next.isEmpty()) {
				System.out.println(" END.");
				continue;
			}
				
			// Successors are pushed in succ() order, so the last one pushed prints first; each is
			// one level deeper than its parent.
			for (Pair<Event, State> es : next) {
				Triple <Event, State, Integer> succ = 
						new Triple<Event, State, Integer>(es.getFirst(), es.getSecond(), cur.getThird() + 1);
				stack.push(succ);
			}
		}
	}
	
	/**
	 * Linear search that returns the first pair whose event equals e, or null when no pair
	 * matches.
	 */
	protected Pair<Event, State> pick (Event e, Collection<Pair<Event, State>> pairs) {
		for (Pair<Event, State> es : pairs)
			if (es.getFirst().equals(e))
				return es;
		return null;
	}
	
}
