package net.bravolor.Roe.StaffChat.base;

import net.bravolor.Roe.StaffChat.api.ConsoleSendEvent;
import net.bravolor.Roe.StaffChat.api.MessageSendEvent;

/**
 * A module that ModuleManager enables and commands look up by name to execute.
 */
public abstract class BaseModule {
	
	private String name;
	private String description;
	
	public BaseModule(String name, String description) {
		this.name = name;
		this.description = description;
	}
	
	public abstract void onEnable();
	
	public abstract void onDisable();
	
	/**
	 * All three overloads are abstract: no argument, a staff member's message event, or a console
	 * message event.
	 */
	public abstract void execute();
	
	public abstract void execute(MessageSendEvent event);
	
	public abstract void execute(ConsoleSendEvent event);

	public String getName() {
		return name;
	}
}
