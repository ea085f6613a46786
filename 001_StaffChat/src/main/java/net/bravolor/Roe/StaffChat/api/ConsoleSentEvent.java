/*
 * Bukkit event carrying a console-originated staff chat message and its optional target staff
 * member. Listeners register through the static handler list and read or replace both fields.
 */
package net.bravolor.Roe.StaffChat.api;

import net.bravolor.Roe.StaffChat.base.StaffMember;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ConsoleSentEvent extends Event {
	/**
	 * Bukkit finds an event's listeners through a static getHandlerList, so this one list is
	 * shared by every instance and is also returned by getHandlers.
	 */
	private static final HandlerList handlers = new HandlerList();

	private StaffMember to;
	private String message;

	public ConsoleSentEvent(final String message, final StaffMember to) {
		this.setMessage(message);
		this.setTo(to);
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public StaffMember getTo() {
		return this.to;
	}

	public void setTo(final StaffMember to) {
		this.to = to;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
