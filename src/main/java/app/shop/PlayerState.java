package app.shop;

/**
 * A choice of two tabs (SetPlayerStateAction takes the second): which one is on, and its value.
 */
public final class PlayerState {

	public int tab;

	public Button firstTab = new Button(0, 0);

	public Button secondTab = new Button(0, 0);

	public int currentValue;
}
