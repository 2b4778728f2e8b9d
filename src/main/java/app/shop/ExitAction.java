/*
 * When performed, casts the stored app to GameMidlet and calls its exit.
 */
package app.shop;

import app.shop.game.GameMidlet;

/**
 * Quits the program.
 */
public final class ExitAction implements Action {

	private final Object app;

	ExitAction(Object app) {
		this.app = app;
	}

	public void perform() {
		((GameMidlet) this.app).exit();
	}
}
