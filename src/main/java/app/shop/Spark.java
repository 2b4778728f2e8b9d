package app.shop;

/**
 * The spark a monster's attack leaves on its target.
 */
public class Spark extends Effect {

	public Spark(int x, int y, int team) {
		// Every spark is Effect kind 5; only the position differs.
		super(5, x, y);
	}
}
