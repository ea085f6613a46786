/*
 * Routes each plugin command this class is the executor for to the matching BaseCommand in its
 * list, turning the permission and argument exceptions into error messages for the sender. The
 * constructor registers StaffChatCommand and logs through the plugin's Message, so Message must be
 * set before this is built.
 */
package net.bravolor.Roe.StaffChat;

import java.util.ArrayList;
import java.util.Iterator;

import net.bravolor.Roe.StaffChat.base.BaseCommand;
import net.bravolor.Roe.StaffChat.commands.StaffChatCommand;
import net.bravolor.Roe.StaffChat.exceptions.InsufficientPermissionException;
import net.bravolor.Roe.StaffChat.exceptions.NotEnoughArgumentsException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandManager implements CommandExecutor {
	
	private ArrayList<BaseCommand> commands = new ArrayList<>();
	
	public CommandManager() {
		StaffChat.getInstance().getMessage().debug("Command Manager Started Loading!");
		this.addCommand(new StaffChatCommand());
	}

	public ArrayList<BaseCommand> getCommands() {
		return commands;
	}
	
	public void addCommand(BaseCommand command) {
		// Duplicates are found with List.contains, so BaseCommand's equals decides; a repeat is
		// only logged.
		if (this.getCommands().contains(command)) {
			StaffChat.getInstance().getMessage().debug("Attempted to load command (" + command.getName() + "). But it's already loaded!");
		} else {
			this.getCommands().add(command);
			// Bukkit's getCommand returns null for a name not declared in the plugin descriptor,
			// so every command added must be declared there.
			StaffChat.getInstance().getCommand(command.getCommand()).setExecutor(this);
			StaffChat.getInstance().getMessage().debug("Loaded command (" + command.getCommand() + ")");
		}
	}
	
	public void removeCommand(BaseCommand command) {
		if (!this.getCommands().contains(command)) {
			StaffChat.getInstance().getMessage().debug("Attempted to remove command (" + command.getName() + "). But it's not loaded!");
		} else {
			// Only the list changes; the executor stays set, so the command still reaches
			// onCommand, finds no match and does nothing.
			this.getCommands().remove(command);
			StaffChat.getInstance().getMessage().debug("Removed command (" + command.getCommand() + ")");
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arguments) {
		
		Iterator<BaseCommand> iterator = this.getCommands().iterator();
		while (iterator.hasNext()) {
			BaseCommand next = iterator.next();
			// Matching is against the label Bukkit resolved, ignoring case.
			if (next.getCommand().equalsIgnoreCase(cmd.getLabel())) {
			
				try {
					next.onCommand(sender, cmd, label, arguments);
				} catch (InsufficientPermissionException e) {
					sender.sendMessage(StaffChat.getInstance().getMessage().formatError("You have insufficient permissions to run this command!"));
				} catch (NotEnoughArgumentsException e) {
					sender.sendMessage(StaffChat.getInstance().getMessage().formatError("Not enough arguements provided! Please use the command like: " + next.getHelp()));
				}
				
				// Only the first matching command is run
				return true;
			}
		}
		
		// Returning true even when nothing matched keeps Bukkit from printing the command's usage
		// text.
		return true;
	}
}
