// Stand-in for Bukkit's PluginCommand: a plugin.yml command handed to its executor.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {

	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin plugin) {
		super(name);
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// With no executor set this throws, unlike Bukkit, whose PluginCommand starts with its
		// owning plug-in as executor.
		return executor.onCommand(sender, this, label, args);
	}
}
