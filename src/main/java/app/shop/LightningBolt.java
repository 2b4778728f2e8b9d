/*
 * Lightning effect that draws jagged lines from a root point to a set of target nodes, with short
 * side twigs and a sprite at the root and at each target. build lays out, per target, a chain of
 * jittered points in its own level vector, where each point's value indexes its parent point in
 * that level. update, on odd frames, clears the node flags and values and rebuilds the whole bolt,
 * so the shape flickers; in animated mode it also moves the root along the node list every 300 ms.
 * paint draws each point-to-parent line and, while growing, reveals seven more segments per call.
 */
package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class LightningBolt extends Effect {
	/**
	 * Outer stroke color and the highlight color drawn beside main-line segments.
	 */
	private static int[] colors;
	public Vector nodes = new Vector();
	/**
	 * One vector of points per target, indexed like nodes; only level 0 starts with the root.
	 */
	private Vector[] levels;
	private EffectNode root;
	private long startTime = 0L;
	private long lastTime = 0L;
	private boolean animated = false;
	private boolean growing = true;
	private int frame = 0;
	/**
	 * Segments drawn in the current paint; paint stops early once this reaches nextThreshold,
	 * which then grows by 7.
	 */
	private int visibleCount = 0;
	private int nextThreshold = 7;

	static {
		Static.regClass(46);
		cinitclone();
	}

	public static void cinitclone() {
		colors = new int[]{16579837, 11188220};
	}

	/**
	 * Restarts both timers in centiseconds and empties the target list.
	 */
	public final void reset() {
		this.startTime = System.currentTimeMillis() / 10L;
		this.lastTime = System.currentTimeMillis() / 10L;
		this.nodes.removeAllElements();
	}

	/**
	 * Does nothing for an empty list. Non-animated bolts sort targets by x and link each to the
	 * root in random order; animated bolts take targets in list order, each chain starting at the
	 * previous target, so the bolt hops along them.
	 */
	public final void build(Vector nodes, EffectNode root, boolean animated) {
		if (nodes.size() == 0) {
			return;
		}
		this.animated = animated;
		if (!animated) {
			// sort the targets by x
			int count = nodes.size();

			// Exchange sort: any later node with smaller x swaps into slot i, leaving the smallest
			// there.
			for (int i = 0; i < count - 1; i++) {
				EffectNode first = (EffectNode) nodes.elementAt(i);

				for (int j = i + 1; j < count; j++) {
					EffectNode other;
					if (first.x > (other = (EffectNode) nodes.elementAt(j)).x) {
						nodes.setElementAt(first, j);
						nodes.setElementAt(other, i);
						first = other;
					}
				}
			}
		}

		this.nodes = nodes;
		this.root = root;
		this.levels = new Vector[nodes.size()];

		for (int i = 0; i < this.levels.length; i++) {
			this.levels[i] = new Vector();
		}

		// Root value -1 means no parent, so paint draws no line ending at it.
		root.value = -1;
		this.levels[0].addElement(root);
		int target = -1;
		int built = 0;

		while (built < nodes.size()) {
			int startX = root.x;
			int startY = root.y;
			if (animated && target != -1) {
				EffectNode previous = (EffectNode) nodes.elementAt(target);
				startX = previous.x;
				startY = previous.y;
			}

			if (!animated) {
				target = pickFreeIndex(nodes);
			} else {
				target++;
			}

			pickLeafIndex(nodes);
			// The first new point links to the last point already in this level, the root for
			// level 0 and -1, no line, for an empty level; each later point links to the one
			// before.
			int parent = this.levels[target].size() - 1;
			EffectNode end = (EffectNode) nodes.elementAt(target);
			// Heading toward the target with screen y flipped; later segments wander a few degrees
			// around it.
			int heading = MathUtil.atan2(end.x - startX, -(end.y - startY));
			// Per-chain spacing between consecutive points.
			int step = Assets.randomInt(15) + 10;
			int segment = 0;

			// walk towards the target in jittered steps until it is nearly reached
			while (true) {
				// Segment 0 gets a zero offset, so the first point sits on the start itself.
				int angle = 0;
				if (segment != 0) {
					angle = heading - 5 + Assets.randomInt(10);
				}
				int tableAngle = MathUtil.normalizeAngle(angle);
				// Trig values are scaled by 1024, so >> 10 gives pixels; step 20, segment 3 and
				// cos 1024 give dx 60. Each point is measured from the start, not from the
				// previous point.
				int dx = step * segment * MathUtil.cos(tableAngle) >> 10;
				int dy = -(step * segment * MathUtil.sin(tableAngle)) >> 10;
				EffectNode point = new EffectNode(startX + dx, startY + dy, parent++);
				this.levels[target].addElement(point);
				// Stop once the point is within 20 px of the target's distance from the start; the
				// tip added below closes the gap.
				if (MathUtil.distance(startX, startY, startX + dx, startY + dy) >= MathUtil.distance(startX, startY, end.x, end.y) - 20) {
					built++;
					break;
				}
				segment++;
			}
		}

		// Each target's value points at its chain's last point and flag -1 marks main-line nodes;
		// a tip at the target with the same parent is appended.
		for (int level = 0; level < this.levels.length; level++) {
			int size = this.levels[level].size();
			EffectNode end;
			(end = (EffectNode) nodes.elementAt(level)).value = (byte) (this.levels[level].size() - 1);
			end.flag = -1;
			EffectNode tip;
			(tip = new EffectNode(end.x, end.y, end.value)).flag = -1;
			this.levels[level].addElement(tip);

			// Twigs hang off chain points only, size being taken before the tip; each is short,
			// linked to its base point, and flag 0 keeps it unhighlighted.
			for (int i = 1; i < size; i++) {
				EffectNode base = (EffectNode) this.levels[level].elementAt(i);
				int branches = Assets.randomInt(2);

				for (int j = 0; j < branches; j++) {
					int angle = 180 + Assets.randomInt(180);
					int length = 5 + Assets.randomInt(10);
					int dx = length * MathUtil.cos(MathUtil.normalizeAngle(angle)) >> 10;
					int dy = -(length * MathUtil.sin(MathUtil.normalizeAngle(angle))) >> 10;
					EffectNode twig;
					(twig = new EffectNode(base.x + dx, base.y + dy, i)).flag = 0;
					this.levels[level].addElement(twig);
				}
			}
		}

	}

	/**
	 * Counts nodes whose flag is not -1 and returns the index where the running count matches a
	 * random draw, or -1.
	 */
	private static int pickLeafIndex(Vector nodes) {
		int count = 0;

		for (int i = 0; i < nodes.size(); i++) {
			EffectNode node;
			if ((node = (EffectNode) nodes.elementAt(i)).flag != -1) {
				++count;
			}
		}

		if (count == 0) {
			return -1;
		} else {
			count = Assets.randomInt(count);
			int seen = 0;

			for (int i = 0; i < nodes.size(); i++) {
				EffectNode node;
				if ((node = (EffectNode) nodes.elementAt(i)).flag != -1 && count == ++seen) {
					return i;
				}
			}

			return -1;
		}
	}

	/**
	 * Picks the k-th node with flag -1, k drawn by randomInt, and marks it flag 0 so one build
	 * never picks it twice; returns -1 when none are free.
	 */
	private static int pickFreeIndex(Vector nodes) {
		int count = 0;

		for (int i = 0; i < nodes.size(); i++) {
			EffectNode node;
			if ((node = (EffectNode) nodes.elementAt(i)).flag == -1) {
				++count;
			}
		}

		if (count == 0) {
			return -1;
		} else {
			count = Assets.randomInt(count);
			int seen = 0;

			for (int i = 0; i < nodes.size(); i++) {
				EffectNode node;
				if ((node = (EffectNode) nodes.elementAt(i)).flag == -1) {
					if (count == seen) {
						node.flag = 0;
						return i;
					}

					seen++;
				}
			}

			return -1;
		}
	}

	public final void update() {
		// Work runs on odd frames only; resetting every flag to -1 lets pickFreeIndex reach each
		// target again in the rebuild.
		if (GameState.frameCount % 2 == 1) {
			this.root.value = -1;
			this.root.flag = -1;

			for (int i = 0; i < this.nodes.size(); i++) {
				EffectNode node;
				(node = (EffectNode) this.nodes.elementAt(i)).flag = -1;
				node.value = -1;
			}

			// Every 300 ms an animated, growing bolt with more than one target turns its first
			// target into the root and drops it from the list.
			if (this.animated && this.growing && this.nodes.size() > 1 && System.currentTimeMillis() / 10L - this.lastTime > 30L) {
				this.lastTime = System.currentTimeMillis() / 10L;
				this.root = (EffectNode) this.nodes.elementAt(0);
				this.nodes.removeElementAt(0);
			}

			this.build(this.nodes, this.root, this.animated);
			// Since startTime also gains one per update, removal comes once elapsed centiseconds
			// exceed 60, or 80 animated, plus the update count; nextThreshold is reset on removal.
			if (System.currentTimeMillis() / 10L - this.startTime > 60 + (this.animated ? 20 : 0)) {
				this.nextThreshold = 7;
				EffectList.monsterEffects.removeElement(this);
			}

			++this.startTime;
		}
	}

	public final void paint(Graphics graphics) {
		this.visibleCount = 0;
		// Root sprite cycles frames 0..3, each shown for 3 paints.
		Assets.sprites[32].draw(this.frame / 3, this.root.x, this.root.y, 0, 3, graphics);
		this.frame++;
		if (this.frame >= 12) {
			this.frame = 0;
		}

		if (this.levels != null) {
			for (int level = 0; level < this.levels.length; level++) {
				for (int i = 0; i < this.levels[level].size(); i++) {
					EffectNode node;
					// Only points with a parent index inside the same level are drawn, so value -1
					// skips the root and empty-level chain starts.
					if ((node = (EffectNode) this.levels[level].elementAt(i)).value >= 0 && node.value < this.levels[level].size()) {
						EffectNode parent = (EffectNode) this.levels[level].elementAt(node.value);
						graphics.setColor(colors[0]);
						graphics.drawLine(node.x, node.y, parent.x, parent.y);
						// Main-line points get a highlight line one px left, and one px right too
						// while growing.
						if (node.flag == -1) {
							graphics.setColor(colors[1]);
							graphics.drawLine(node.x - 1, node.y, parent.x - 1, parent.y);
							if (this.animated && this.growing) {
								graphics.drawLine(node.x + 1, node.y, parent.x + 1, parent.y);
							}
						}

						// While growing, stop after nextThreshold segments; 7 the first paint, 14
						// the next, and the return also skips the target sprites.
						if (this.animated && this.growing && ++this.visibleCount >= this.nextThreshold) {
							this.nextThreshold += 7;
							return;
						}
					}
				}

				// Target sprite uses frames 1..3, each for 4 paints, with the counter kept on the
				// node.
				EffectNode target = (EffectNode) this.nodes.elementAt(level);
				if (Assets.sprites[33] != null) {
					Assets.sprites[33].draw(1 + target.frame / 4, target.x, target.y, 0, 3, graphics);
				}

				if (++target.frame >= 12) {
					target.frame = 0;
				}
			}
		}

	}

	/**
	 * Drops the shared color table; cinitclone must run again before painting.
	 */
	public static void clears() {
		colors = null;
	}
}
