// Stand-in for Bukkit's Command: only its label.
package org.bukkit.command;

public class Command {

	private final String label;

	protected Command(String name) {
		this.label = name;
	}

	public String getLabel() {
		return label;
	}
}
