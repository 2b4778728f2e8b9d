package app.shop;

/**
 * The name most files give the static side of GameState. It holds no state of its own, so
 * Game.x and GameState.x are the same field.
 */
public final class Game extends GameState {
}
