// Stand-in for the Factions plug-in: a player and the faction they are in, if any.
package com.massivecraft.factions;

public class FPlayer {

	private final String faction;

	FPlayer(String faction) {
		this.faction = faction;
	}

	/**
	 * The tag of this player's faction, or "" for a player in none.
	 */
	public String getChatTag(FPlayer other) {
		return faction == null ? "" : faction;
	}
}
