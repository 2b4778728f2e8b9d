package app.shop;

import java.util.Vector;

/**
 * Holds a prompt's text with its OK and cancel menu items and a closable flag; each instance
 * starts visible with timer = Assets.randomInt(10).
 */
public final class ChoiceItem {
	public MenuItem okAction;
	public int timer;
	public MenuItem cancelAction;
	public boolean closable;
	/**
	 * Not set by the constructor, so it stays null until assigned.
	 */
	public Vector options;
	public String text;
	public boolean visible;

	public ChoiceItem(String text, MenuItem okAction, MenuItem cancelAction, boolean closable) {
		this.text = text;
		this.okAction = okAction;
		this.cancelAction = cancelAction;
		this.closable = closable;
		this.visible = true;
		this.timer = Assets.randomInt(10);
	}
}
