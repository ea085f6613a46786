/*
 * Holds a message that has no setter, so it stays as constructed, and a cancelled flag that starts
 * false. One static HandlerList backs both getHandlers and the static getHandlerList, the pair
 * Bukkit requires to find the handlers registered for this event class.
 */
package net.bravolor.Roe.StaffChat.api;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called before a console message goes to the staff. Cancelling it delivers nothing.
 */
public class ConsoleSendEvent extends Event implements Cancellable {
	private static final HandlerList handlers = new HandlerList();

	private String message;
	private boolean cancelled;

	public ConsoleSendEvent(final String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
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
