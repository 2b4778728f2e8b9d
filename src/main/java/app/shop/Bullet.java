package app.shop;

/**
 * A bullet of an emitter (Spawner): it moves by its speed for 30 ticks.
 */
public class Bullet {

	public short idX;

	public short idY;

	public short speedX;

	public short speedY;

	public short type;

	public short targetId;

	public byte mode;

	/**
	 * Ticks since firing, counted against the 30-tick life.
	 */
	public int age;
}
