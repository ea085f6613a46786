/*
 * Checked exception raised when a command sender lacks the command's permission, with a fixed
 * message.
 */
package net.bravolor.Roe.StaffChat.exceptions;

public class InsufficientPermissionException extends Exception {
	private static final long serialVersionUID = -3790349410281248351L;

	public InsufficientPermissionException() {
		super("Sender has insufficient permissions to use the command!");
	}
}
