package net.bravolor.Roe.StaffChat.base;

import org.bukkit.event.Listener;

/**
 * A listener that ListenerManager enables and registers with the plugin manager.
 */
public abstract class BaseListener implements Listener {
	
	private String name;
	private String description;
	
	public BaseListener(String name, String description) {
		this.name = name;
		this.description = description;
	}
	
	/**
	 * Subclasses supply both hooks; this class does no registration itself.
	 */
	public abstract void onEnable();
	
	public abstract void onDisable();

	public String getName() {
		return name;
	}
}
