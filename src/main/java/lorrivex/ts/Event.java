package lorrivex.ts;

/** The label of a transition. */
public interface Event {
}
