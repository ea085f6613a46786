// Stand-in for Bukkit's ServerCommandEvent: a console line before it runs.
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Has no sender and no cancel flag, unlike Bukkit's event.
 */
public class ServerCommandEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private String command;

	public ServerCommandEvent(String command) {
		this.command = command;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
