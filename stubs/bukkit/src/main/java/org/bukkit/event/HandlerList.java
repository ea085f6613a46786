// Stand-in for Bukkit's HandlerList: the handlers of one event class, by priority.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class HandlerList {

	private static final List<HandlerList> ALL = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	public record Handler(EventPriority priority, JavaPlugin plugin, Listener listener, Method method) {
	}

	public HandlerList() {
		ALL.add(this);
	}

	public void register(Handler handler) {
		handlers.add(handler);
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public List<Handler> getRegisteredListeners() {
		// A list copy, unlike Bukkit, which returns a RegisteredListener array.
		return List.copyOf(handlers);
	}

	public static void unregisterAll(JavaPlugin plugin) {
		for (HandlerList list : ALL) {
			list.handlers.removeIf(handler -> handler.plugin() == plugin);
		}
	}

	public static void unregisterAll(Listener listener) {
		for (HandlerList list : ALL) {
			list.handlers.removeIf(handler -> handler.listener() == listener);
		}
	}
}
