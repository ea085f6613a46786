/*
 * Bukkit event describing a staff chat message sent by one staff member, with the message text and
 * a target member. All three fields have public setters, so a listener can change the sender, the
 * text or the target before later code reads them.
 */
package net.bravolor.Roe.StaffChat.api;

import net.bravolor.Roe.StaffChat.base.StaffMember;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class MessageSentEvent extends Event {
	private static final HandlerList handlers = new HandlerList();

	private StaffMember staffMember;
	private StaffMember to;
	private String message;

	/**
	 * The constructor goes through the public setters, so any value rules added to a setter also
	 * apply at construction.
	 */
	public MessageSentEvent(final StaffMember sender, final String message, final StaffMember to) {
		this.setStaffMember(sender);
		this.setMessage(message);
		this.setTo(to);
	}

	public StaffMember getStaffMember() {
		return this.staffMember;
	}

	public void setStaffMember(final StaffMember sender) {
		this.staffMember = sender;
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
