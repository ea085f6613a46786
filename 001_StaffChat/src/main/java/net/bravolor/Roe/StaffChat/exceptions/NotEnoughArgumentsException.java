/*
 * Checked exception for a command called with too few arguments; it carries no message.
 */
package net.bravolor.Roe.StaffChat.exceptions;

public class NotEnoughArgumentsException extends Exception {
	private static final long serialVersionUID = 2639980515972123177L;
}
