/*
 * Checked exception for a lookup of an unknown staff member name. Building it logs a WARNING at
 * once, so callers that catch it still leave a log entry.
 */
package net.bravolor.Roe.StaffChat.exceptions;

import java.util.logging.Level;

import net.bravolor.Roe.StaffChat.StaffChat;

public class UnknownStaffMemberException extends Exception {
	private static final long serialVersionUID = 8355567169702945914L;

	public UnknownStaffMemberException(final String member) {
		super("Unknown Staff Member (" + member + ")!");
		StaffChat.getInstance().getMessage()
				.log(Level.WARNING, "Unknown Staff Member (" + member + ") looked up! Is another plugin using the StaffChat API wrong?");
	}
}
