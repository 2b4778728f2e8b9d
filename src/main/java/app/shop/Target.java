package app.shop;

/**
 * An emitter owner: the spawners of its type emit while it is listed in Spawner.targets.
 */
public class Target {

	/**
	 * Zero until assigned; the only state shown for a target.
	 */
	public int id;
}
