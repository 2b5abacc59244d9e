package lorrivex.util;

/** Small string utilities. */
public class StringHelper {

	/** The string s repeated n times. */
	public static String multiply(String s, int n) {
		return s.repeat(n);
	}

}
