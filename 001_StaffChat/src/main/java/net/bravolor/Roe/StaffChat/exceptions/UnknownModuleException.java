/*
 * Checked exception for a lookup of an unknown module name. Its constructor logs a WARNING as it
 * is built, even if the exception is never thrown.
 */
package net.bravolor.Roe.StaffChat.exceptions;

import java.util.logging.Level;

import net.bravolor.Roe.StaffChat.StaffChat;

public class UnknownModuleException extends Exception {
	private static final long serialVersionUID = 1661114766638376666L;

	public UnknownModuleException(final String module) {
		super("Unknown Module (" + module + ")!");
		StaffChat.getInstance().getMessage()
				.log(Level.WARNING, "Unknown Module (" + module + ") looked up! Is another plugin using the StaffChat API wrong?");
	}
}
