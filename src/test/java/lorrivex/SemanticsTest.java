/*
 * Builds processes from names and actions that GeneralTest supplies and compares printed forms. It
 * checks a term, its whole successor list, whose order follows the steps methods, or the state
 * after one or two taus found by tau.
 */
package lorrivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import lorrivex.expression.Expression;
import lorrivex.expression.picalculus.*;

import java.util.*;

import org.junit.Test;

/** Asserts the printed form and the successors of processes. */
public class SemanticsTest extends GeneralTest {

	/** The successor after the first tau of the expression. */
	private static Expression tau(Expression proc) throws IllegalSemanticsException {
		// Matches on the printed label, so the first tau in list order wins.
		for (var ee : proc.succ())
			if (ee.getFirst().toString().equals("tau"))
				return ee.getSecond();
		return null;
	}

	@Test
	public void printing() {
		PiProcess proc = new PiRestriction(b, new PiParallel(new PiPrefix(new PiInputAction(c, a, b), new PiIdentifier("T", a, b)),
				new PiReplication(new PiChoice(new PiPrefix(output1), new PiPrefix(new PiTauAction())))));
		assertEquals("(new b)(c(a, b).T<a, b> | !(a<w>.0 + tau.0))", proc.toString());
	}

	@Test
	public void communication() throws IllegalSemanticsException {
		PiProcess proc = new PiParallel(new PiPrefix(new PiInputAction(a, y), new PiOutputAction(y, z)), new PiPrefix(output1));
		// Left moves, then right moves, then the communication, where y receives w and the
		// sender's continuation 0 is printed on the left.
		assertEquals("[(a(y), (y<z>.0 | a<w>.0)), (a<w>, (a(y).y<z>.0 | 0)), (tau, (0 | w<z>.0))]", proc.succ().toString());
		// Communication with the two-name output must fail on unequal name counts.
		assertThrows(IllegalSemanticsException.class, new PiParallel(new PiPrefix(input1), new PiPrefix(new PiOutputAction(a, x, y)))::succ);
	}

	@Test
	public void restrictionHidesItsChannels() throws IllegalSemanticsException {
		PiProcess proc = new PiRestriction(a, new PiParallel(new PiPrefix(output1), new PiPrefix(input1, output2)));
		// Both visible steps use the private a and are dropped; a stays restricted because no
		// output extrudes it.
		assertEquals("[(tau, (new a)(0 | b<z>.0))]", proc.succ().toString());
	}

	@Test
	public void replicationCommunicatesWithItself() throws IllegalSemanticsException {
		// The received x is renamed apart from the x that the copies send.
		PiProcess proc = new PiReplication(new PiChoice(new PiPrefix(new PiOutputAction(a, x)), new PiPrefix(input1)));
		// The input's bound x clashes with the free x, so it becomes x'; the tau is one copy's
		// a<x> received by another's a(x').
		assertEquals("[(a<x>, (0 | !(a<x>.0 + a(x).0))), (a(x'), (0 | !(a<x>.0 + a(x).0))), (tau, ((0 | 0) | !(a<x>.0 + a(x).0)))]", proc.succ().toString());
	}

	@Test
	public void identifierUnfolding() throws IllegalSemanticsException {
		PiIdentifier swapped = new PiIdentifier("T", b, a), shorter = new PiIdentifier("T", a);
		PiDefinition def = new PiDefinition("T", List.of(a, b), new PiChoice(new PiPrefix(output1), new PiPrefix(output2)));
		swapped.setDefinition(def);
		shorter.setDefinition(def);
		assertEquals("[(b<w>, 0), (a<z>, 0)]", swapped.succ().toString());
		assertEquals("T(a, b) = (a<w>.0 + b<z>.0)", def.toString());
		// One argument against two parameters, and an identifier without a definition, both throw.
		assertThrows(IllegalSemanticsException.class, shorter::succ);
		assertThrows(IllegalSemanticsException.class, new PiIdentifier("T")::succ);
	}

	@Test
	public void scopeExtrusion() throws IllegalSemanticsException {
		PiName n = new PiName("n");
		PiProcess sender = new PiRestriction(n, new PiPrefix(new PiOutputAction(a, n), new PiInputAction(n, z)));
		PiProcess proc = new PiParallel(sender, new PiPrefix(new PiInputAction(a, y), new PiOutputAction(y, w)));
		assertEquals("(new n)a<n>", proc.succ().iterator().next().getFirst().toString());
		assertEquals("(new n)(n(z).0 | n<w>.0)", tau(proc).toString());
		// The second tau is on n; taus have no channel, so the restriction lets it through.
		assertEquals("(new n)(0 | 0)", tau(tau(proc)).toString());
		// The receiver's own free n stays apart from the private one.
		proc = new PiParallel(sender, new PiPrefix(new PiInputAction(a, y), new PiOutputAction(y, w), new PiOutputAction(n, w)));
		// The receiver's free n forces the extruded name to n'; the second tau puts the sender's
		// continuation n<w>.0 on the left.
		assertEquals("(new n')(n<w>.0 | 0)", tau(tau(proc)).toString());
	}

	@Test
	public void substitutionAvoidsCapture() throws IllegalSemanticsException {
		PiProcess proc = new PiParallel(new PiPrefix(new PiOutputAction(a, y)),
				new PiPrefix(new PiInputAction(a, x), new PiRestriction(y, new PiPrefix(new PiOutputAction(x, y)))));
		// Substituting y for x under (new y) would capture it, so the private y becomes y'.
		assertEquals("(0 | (new y')y<y'>.0)", tau(proc).toString());
		// The input's y, bound in its label, is not the restricted y around it.
		proc = new PiParallel(new PiPrefix(new PiOutputAction(a, x)),
				new PiRestriction(y, new PiPrefix(new PiInputAction(a, y), new PiOutputAction(y, w))));
		// The input's y is renamed apart from the restricted y first, so only it receives x.
		assertEquals("(0 | (new y)x<w>.0)", tau(proc).toString());
	}

}
