package app.shop;

/**
 * The party of the local character (its members are Character.partyMembers): changed is set
 * when the server sends the party, and the auto-party loop clears it.
 */
public final class Party {

	public boolean changed;
}
