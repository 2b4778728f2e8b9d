package app.shop;

/**
 * The auto-play (Board) as caiskill names it; it holds no state of its own.
 */
public final class AutoControl extends Board {
}
