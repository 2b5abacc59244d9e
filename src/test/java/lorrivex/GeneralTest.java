/*
 * Base fixture for the test classes: before every test it creates fresh one-letter pi-calculus
 * names and four actions, an input and an output on channel a and another pair on channel b.
 * printInfo prints a process, then each successor pair from its succ(), then a separator line.
 */
package lorrivex;

import lorrivex.expression.Expression;
import lorrivex.expression.picalculus.PiActionPrefix;
import lorrivex.expression.picalculus.PiInputAction;
import lorrivex.expression.picalculus.PiName;
import lorrivex.expression.picalculus.PiOutputAction;
import lorrivex.expression.picalculus.PiProcess;
import lorrivex.ts.Event;
import lorrivex.util.Pair;

import org.junit.Before;
import org.junit.BeforeClass;

public class GeneralTest {

	//Names
	PiName a, b, c, d, e, f, g, h, i, j, l, m, r, s, t, u, v, x, w, y, z;
	
	//Actions
	PiActionPrefix input1, input2, output1, output2;
	

	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
		// Because this runs under @Before, each test gets new PiName objects and shares none with
		// an earlier test.
		a = new PiName("a");
		b = new PiName("b");
		c = new PiName("c");
		d = new PiName("d");
		e = new PiName("e");
		f = new PiName("f");
		g = new PiName("g");
		h = new PiName("h");
		i = new PiName("i");
		j = new PiName("j");
		l = new PiName("l");
		m = new PiName("m");
		
		r = new PiName("r");
		s = new PiName("s");
		t = new PiName("t");
		u = new PiName("u");
		v = new PiName("v");
		
		x = new PiName("x");
		w = new PiName("w");
		y = new PiName("y");
		z = new PiName("z");
		
		// input1 and output1 use channel a, while input2 and output2 use channel b, so each input
		// has an output on the same channel.
		input1 = new PiInputAction(a, x);
		input2 = new PiInputAction(b, y);
		
		output1 = new PiOutputAction(a, w);
		output2 = new PiOutputAction(b, z);
	}
	
	protected void printInfo (PiProcess proc) throws IllegalSemanticsException {
		System.out.println("Process:");
		System.out.println(proc.toString());
		System.out.println("");
		System.out.println("Successors:");
		// Each pair holds the event taken and the expression reached, printed with its toString.
		for (Pair<Event, Expression> ee : proc.succ())
			System.out.println(ee.toString());
		System.out.println("-----------------------------------------------------------");
	}
	
}
