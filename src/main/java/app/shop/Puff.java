package app.shop;

/**
 * The puff of smoke a monster's attack leaves on each target.
 */
public class Puff extends Effect {

	public Puff(int x, int y, int team) {
		super(9, x, y);
	}
}
