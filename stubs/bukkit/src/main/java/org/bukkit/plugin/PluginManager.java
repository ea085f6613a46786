// Stand-in for Bukkit's PluginManager: enables and disables plug-ins and passes events to handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Server server;
	private final Set<JavaPlugin> enabled = new HashSet<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/**
	 * The plug-in counts as enabled before its onEnable runs, so it may disable itself there.
	 */
	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (enabled.remove(plugin)) {
			plugin.onDisable();
			HandlerList.unregisterAll(plugin);
		}
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return enabled.contains(plugin);
	}

	/**
	 * Puts each @EventHandler method on the HandlerList of its event class.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Registers for a disabled plug-in too, unlike Bukkit, which throws
		// IllegalPluginAccessException.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				try {
					method.setAccessible(true);
					HandlerList list = (HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null);
					list.register(new HandlerList.Handler(annotation.priority(), plugin, listener, method));
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException("No handler list for " + method, e);
				}
			}
		}
	}

	public void callEvent(Event event) {
		// Passes cancelled events to every handler, unlike Bukkit, which skips handlers marked
		// ignoreCancelled.
		for (HandlerList.Handler handler : event.getHandlers().getRegisteredListeners()) {
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (ReflectiveOperationException e) {
				server.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to "
						+ handler.plugin().getDescription().getName(), e.getCause() != null ? e.getCause() : e);
			}
		}
	}
}
