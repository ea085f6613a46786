/*
 * Offers the player, rank and toggle state that a new staff member is about to be built from, all
 * fixed at construction, plus a cancelled flag that starts false. Both getHandlers and the static
 * getHandlerList hand out the one static HandlerList, which Bukkit uses to route this class to its
 * handlers; the test shows a cancelled creation leaves getMember throwing for that player.
 */
package net.bravolor.Roe.StaffChat.api;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called before a player is added as a staff member. Cancelling it keeps the player off the list.
 */
public class StaffCreateEvent extends Event implements Cancellable {
	private static final HandlerList handlers = new HandlerList();

	private Player player;
	private String rank;
	private boolean toggled;
	private boolean cancelled;

	public StaffCreateEvent(final Player player, final String rank, final boolean toggled) {
		this.player = player;
		this.rank = rank;
		this.toggled = toggled;
	}

	public Player getPlayer() {
		return this.player;
	}

	public String getRank() {
		return this.rank;
	}

	public boolean isToggled() {
		return this.toggled;
	}

	@Override
	public boolean isCancelled() {
		return this.cancelled;
	}

	@Override
	public void setCancelled(final boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
