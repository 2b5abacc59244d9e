package lorrivex.ts;

/** An atomic proposition that may hold in a state. */
public class Literal {

	private final String name;

	public Literal(String name) {
		this.name = name;
	}

}
