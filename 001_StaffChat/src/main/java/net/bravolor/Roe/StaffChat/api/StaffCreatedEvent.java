/*
 * Bukkit event raised when a player becomes a staff member, carrying the player, their name, their
 * rank and a toggled flag. The name is copied from the player once at construction.
 */
package net.bravolor.Roe.StaffChat.api;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class StaffCreatedEvent extends Event {
	private static final HandlerList handlers = new HandlerList();

	private Player player;
	private String name;
	private String rank;
	private boolean toggled;

	/**
	 * The name is taken from player.getName() when the event is built, so a later name change on
	 * the Player object is not reflected in getName.
	 */
	public StaffCreatedEvent(final Player player, final String rank, final boolean toggled) {
		this.player = player;
		// player must be non-null, because its name is read here.
		this.setName(player.getName());
		this.setRank(rank);
		this.setToggled(toggled);
	}

	public Player getPlayer() {
		return this.player;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * The setters are private, so the name, rank and toggled flag can change only inside the
	 * constructor and stay fixed for listeners.
	 */
	private void setName(final String name) {
		this.name = name;
	}

	public String getRank() {
		return this.rank;
	}

	private void setRank(final String rank) {
		this.rank = rank;
	}

	public boolean isToggled() {
		return this.toggled;
	}

	private void setToggled(final boolean toggled) {
		this.toggled = toggled;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
