/*
 * Checked exception for a lookup of an unknown listener name. Unlike the module and staff member
 * exceptions, its constructor reports through the debug method rather than log.
 */
package net.bravolor.Roe.StaffChat.exceptions;

import java.util.logging.Level;

import net.bravolor.Roe.StaffChat.StaffChat;

public class UnknownListenerException extends Exception {
	private static final long serialVersionUID = -8370841480935486236L;

	public UnknownListenerException(final String name) {
		super("Unknown listener (" + name + ") looked up!");
		StaffChat.getInstance().getMessage()
				.debug(Level.WARNING, "Unknown Listener (" + name + ") looked up! Is another plugin using the StaffChat API wrong?");
	}
}
