/*
 * Pairs the sending StaffMember with the message text, neither of which can be replaced after
 * construction, plus a cancelled flag that starts false. Both getHandlers and the static
 * getHandlerList return the one static HandlerList, so every handler registered for this class is
 * reached when it is called.
 */
package net.bravolor.Roe.StaffChat.api;

import net.bravolor.Roe.StaffChat.base.StaffMember;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called before a staff member's message goes to the staff. Cancelling it delivers nothing.
 */
public class MessageSendEvent extends Event implements Cancellable {
	private static final HandlerList handlers = new HandlerList();

	/**
	 * A StaffMember rather than a Player, so handlers can also read the sender's rank and toggle
	 * state.
	 */
	private StaffMember staffMember;
	private String message;
	private boolean cancelled;

	public MessageSendEvent(final StaffMember staffMember, final String message) {
		this.staffMember = staffMember;
		this.message = message;
	}

	public StaffMember getStaffMember() {
		return this.staffMember;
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
