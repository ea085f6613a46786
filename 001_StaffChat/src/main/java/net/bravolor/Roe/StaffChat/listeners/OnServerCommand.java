/*
 * Rewrites every console command before the server runs it. Input beginning with a slash loses the
 * slash and runs as a normal command. Any other input gets "sc " in front of it, so it goes to the
 * staff chat command.
 */
package net.bravolor.Roe.StaffChat.listeners;

import net.bravolor.Roe.StaffChat.StaffChat;
import net.bravolor.Roe.StaffChat.base.BaseListener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.server.ServerCommandEvent;

public class OnServerCommand extends BaseListener {

	public OnServerCommand() {
		super("Console Chat", "Allows the console user to chat with the staff without commands! Use /<command> in console");
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void ServerCommand(final ServerCommandEvent event) {
		String command = event.getCommand();
		// The raw command is logged on every console input before any rewrite.
		StaffChat.getInstance().getMessage().log("Command gotten: " + command);
		// Slash-prefixed input runs as a real command; anything else is sent to the staff chat
		if (command.startsWith("/")) {
			command = command.substring(1);
			StaffChat.getInstance().getMessage().log("Real Command: " + command);
		} else {
			// Example: console input "hello all" becomes "sc hello all", which runs the command
			// using the "sc" label from StaffChatCommand, while "/reload" becomes "reload".
			command = "sc " + command;
			StaffChat.getInstance().getMessage().log("Chat: " + command);
		}
		event.setCommand(command);
	}
}
