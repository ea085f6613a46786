// Stand-in for Bukkit's Player: a name, a world and a set of permissions; messages print as lines.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final World world;
	private final Set<String> permissions;

	public Player(Server server, String name, World world, Set<String> permissions) {
		this.server = server;
		this.name = name;
		this.world = world;
		this.permissions = permissions;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public boolean hasPermission(String permission) {
		// Only the listed names count, unlike Bukkit, which also grants permissions by their
		// defaults and to operators.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
