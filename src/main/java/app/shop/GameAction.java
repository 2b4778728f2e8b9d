package app.shop;

/**
 * The other name the files give Action: one command type, one method.
 */
public interface GameAction extends Action {
}
