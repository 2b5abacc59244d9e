/*
 * Checked exception with the four usual constructors, each handing its arguments unchanged to
 * Exception; the tests shown declare it in their throws clauses.
 */
package lorrivex;

public class IllegalSemanticsException extends Exception {

	public IllegalSemanticsException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public IllegalSemanticsException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public IllegalSemanticsException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public IllegalSemanticsException(Throwable cause) {
		super(cause);
	}

}
