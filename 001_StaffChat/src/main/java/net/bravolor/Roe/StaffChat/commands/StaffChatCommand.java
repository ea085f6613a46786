/*
 * Handles the staff chat command by sending the joined arguments to the module registered as
 * "StaffChatModule". Players send a message event built from their staff member entry, while any
 * other sender, such as the console, sends a console event. A missing permission or empty
 * arguments are reported to the caller as exceptions.
 */
package net.bravolor.Roe.StaffChat.commands;

import net.bravolor.Roe.StaffChat.StaffChat;
import net.bravolor.Roe.StaffChat.api.ConsoleSendEvent;
import net.bravolor.Roe.StaffChat.api.MessageSendEvent;
import net.bravolor.Roe.StaffChat.base.BaseCommand;
import net.bravolor.Roe.StaffChat.exceptions.InsufficientPermissionException;
import net.bravolor.Roe.StaffChat.exceptions.NotEnoughArgumentsException;
import net.bravolor.Roe.StaffChat.exceptions.UnknownModuleException;
import net.bravolor.Roe.StaffChat.exceptions.UnknownStaffMemberException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChatCommand extends BaseCommand {

	public StaffChatCommand() {
		super("StaffChat", "sc", "chat.send", "Let's the staff members talk in private",
				"/sc <Your message to the fellow staff>");
	}

	@Override
	public void onCommand(final CommandSender sender, final Command command, final String label, final String[] args)
			throws InsufficientPermissionException, NotEnoughArgumentsException {
		// The permission check comes before the argument check, so a sender without permission
		// gets InsufficientPermissionException even when no arguments are given.
		if (sender.hasPermission(this.getPermission())) {
			if (args.length > 0) {
				// An unknown staff member or module stops the command with no reply to the sender;
				// the constructors of both exceptions have already logged a warning.
				try {
					// Only a Player can be looked up by name as a staff member, so any other
					// sender takes the console path, which carries no sender.
					if (sender instanceof Player) {
						StaffChat.getInstance().getModuleManager().getModule("StaffChatModule")
								.execute(new MessageSendEvent(StaffChat.getInstance().getStaffManager().getMember(
										sender.getName()), StaffChat.getInstance().getMessage().argsToString(args)));
					} else {
						// The console path uses the same module and the same argument joining, so
						// "/sc hi all" from the console sends the text built from "hi" and "all".
						StaffChat.getInstance().getModuleManager().getModule("StaffChatModule")
								.execute(new ConsoleSendEvent(StaffChat.getInstance().getMessage().argsToString(args)));
					}
				} catch (final UnknownStaffMemberException | UnknownModuleException e) {
				}
			} else {
				throw new NotEnoughArgumentsException();
			}
		} else {
			throw new InsufficientPermissionException();
		}
	}
}
