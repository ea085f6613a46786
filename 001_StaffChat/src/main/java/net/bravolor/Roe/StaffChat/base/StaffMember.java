/*
 * Wraps a player with a rank and toggle state, all fixed at construction; getName reads through to
 * the player. Equality and hash code both use only the player, so a hash-based set or map treats a
 * re-created member with another rank or toggle as the same entry.
 */
package net.bravolor.Roe.StaffChat.base;

import org.bukkit.entity.Player;

/**
 * A staff member of the StaffManager. Two members of the same player are equal.
 */
public class StaffMember {
	
	private Player player;
	private String rank;
	private boolean toggled;
	
	public StaffMember(Player player, String rank, boolean toggled) {
		this.player = player;
		this.rank = rank;
		this.toggled = toggled;
	}

	public Player getPlayer() {
		return player;
	}

	public String getName() {
		return this.getPlayer().getName();
	}

	public String getRank() {
		return rank;
	}

	public boolean isToggled() {
		return toggled;
	}
	
	@Override
	public boolean equals(Object other) {
		return other instanceof StaffMember && ((StaffMember) other).getPlayer().equals(this.getPlayer());
	}
	
	@Override
	public int hashCode() {
		return this.getPlayer().hashCode();
	}
}
