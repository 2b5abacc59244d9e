/*
 * Builds small pi-calculus terms from the names prepared in GeneralTest and prints each term with
 * its successors through printInfo. Nothing is asserted, so a test passes whenever construction
 * and succ() finish without throwing. The cases are a choice running beside an input, an output on
 * a meeting an input on a, one restricted name over a nested choice, and two nested restrictions.
 */
package lorrivex;

import lorrivex.expression.picalculus.PiChoice;
import lorrivex.expression.picalculus.PiInputAction;
import lorrivex.expression.picalculus.PiName;
import lorrivex.expression.picalculus.PiNilProcess;
import lorrivex.expression.picalculus.PiOutputAction;
import lorrivex.expression.picalculus.PiParallel;
import lorrivex.expression.picalculus.PiPrefix;
import lorrivex.expression.picalculus.PiRestriction;

import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class ExpressionsTest extends GeneralTest {

	@Test
	public void ExpressionTest () throws IllegalSemanticsException {
		// All three prefixes are inputs, on a, b and c, so in pi-calculus no two of them can
		// communicate.
		PiPrefix prefix1 = new PiPrefix(new PiInputAction(a, x), new PiNilProcess());
		PiPrefix prefix2 = new PiPrefix(new PiInputAction(b, y), new PiNilProcess());
		PiPrefix prefix3 = new PiPrefix(new PiInputAction(c, z), new PiNilProcess());
		PiChoice choice1 = new PiChoice(prefix1, prefix2);
		PiParallel parallel1 = new PiParallel(choice1, prefix3);
		
		this.printInfo(parallel1);
	}
	
	@Test
	public void CommunicationTest () throws IllegalSemanticsException {
		// The output a<x> runs beside a(y).y<z>; both use channel a, and in pi-calculus receiving
		// x binds y, which leaves x<z>.
		PiPrefix prefix1 = new PiPrefix(new PiOutputAction(a, x), new PiNilProcess());
		PiPrefix prefix2 = new PiPrefix(new PiOutputAction(y, z), new PiNilProcess());
		PiPrefix prefix3 = new PiPrefix(new PiInputAction(a, y), prefix2);
		PiParallel parallel1 = new PiParallel(prefix1, prefix3);
		
		this.printInfo(parallel1);
	}
	
	@Test
	public void RestrictionTest1 () throws IllegalSemanticsException {
		PiPrefix prefix1 = new PiPrefix(new PiInputAction(a, x), new PiNilProcess());
		PiPrefix prefix2 = new PiPrefix(new PiInputAction(b, y), new PiNilProcess());
		PiPrefix prefix3 = new PiPrefix(new PiInputAction(c, z), new PiNilProcess());
		PiChoice choice1 = new PiChoice(prefix1, new PiChoice(prefix2, prefix3));
		
		// Only b is restricted, over three alternatives built as an outer PiChoice holding an
		// inner one.
		List<PiName> restricted = new LinkedList<PiName>();
		restricted.add(b);
		
		PiRestriction restriction1 = new PiRestriction(restricted, choice1);
		this.printInfo(restriction1);
	}

	@Test
	public void RestrictionTest2 () throws IllegalSemanticsException {
		PiName start = new PiName("start");
		
		PiPrefix bOut = new PiPrefix(new PiOutputAction(b, x), new PiNilProcess());
		PiPrefix bIn = new PiPrefix(new PiInputAction(b, x), 
					   new PiPrefix(new PiOutputAction(start, x), new PiNilProcess())
					   );
		PiPrefix startIn = new PiPrefix(new PiInputAction(start, x), new PiNilProcess());
		
		// start is restricted around bIn and startIn only, while b is restricted over the whole
		// parallel; these two PiRestriction calls take the name and the process in opposite
		// argument order.
		PiRestriction piRes = new PiRestriction(start, new PiParallel(bIn, startIn));
		PiParallel piPar = new PiParallel(bOut, piRes);
		PiRestriction proc = new PiRestriction(piPar, b);
		
		this.printInfo(proc);
	}
	
}
