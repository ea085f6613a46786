/*
 * Holds a command's name, the command label it is routed by, its permission, description and help
 * text, all fixed at construction. Subclasses supply onCommand, which reports a missing permission
 * or missing arguments by throwing InsufficientPermissionException or NotEnoughArgumentsException
 * rather than by a return value.
 */
package net.bravolor.Roe.StaffChat.base;

import net.bravolor.Roe.StaffChat.exceptions.InsufficientPermissionException;
import net.bravolor.Roe.StaffChat.exceptions.NotEnoughArgumentsException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * A command that CommandManager routes to by its command name (the one declared in plugin.yml).
 */
public abstract class BaseCommand {
	
	private String name;
	private String command;
	private String permission;
	private String description;
	private String help;
	
	public BaseCommand(String name, String command, String permission, String description, String help) {
		this.name = name;
		this.command = command;
		this.permission = permission;
		this.description = description;
		this.help = help;
	}
	
	public abstract void onCommand(CommandSender sender, Command command, String label, String[] args)
			throws InsufficientPermissionException, NotEnoughArgumentsException;

	public String getName() {
		return name;
	}

	public String getCommand() {
		return command;
	}

	public String getPermission() {
		return permission;
	}

	public String getHelp() {
		return help;
	}
}
