package app.shop;

/**
 * The game scene as caiskill names it; as Game, it holds no state of its own.
 */
public final class GameScreen extends GameState {
}
