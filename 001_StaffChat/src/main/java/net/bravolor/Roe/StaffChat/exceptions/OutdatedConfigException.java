/*
 * Checked exception signalling an outdated configuration, with a fixed message asking for a new
 * config.
 */
package net.bravolor.Roe.StaffChat.exceptions;

public class OutdatedConfigException extends Exception {
	private static final long serialVersionUID = 4942884002709691557L;

	public OutdatedConfigException() {
		super("Configuration is outdated! Please backup your old config and make a new one generate!");
	}
}
