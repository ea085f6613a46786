/*
 * Holds the list of BaseModule objects, running each one's onEnable when it is added and its
 * onDisable before it is removed. Unlike the listener manager, it does no Bukkit event
 * registration. The constructor loads StaffChatModule, and lookups log each step through the
 * plugin's Message, so Message must exist before this is built.
 */
package net.bravolor.Roe.StaffChat;

import java.util.ArrayList;

import net.bravolor.Roe.StaffChat.base.BaseModule;
import net.bravolor.Roe.StaffChat.exceptions.UnknownModuleException;
import net.bravolor.Roe.StaffChat.exceptions.UnknownWTFException;
import net.bravolor.Roe.StaffChat.modules.StaffChatModule;

public class ModuleManager {
	
	/**
	 * Kept in insertion order; getModule returns the last entry whose name matches.
	 */
	private ArrayList<BaseModule> modules = new ArrayList<>();
	
	public ModuleManager() {
		StaffChat.getInstance().getMessage().debug("Module Manager started loading!");
		// These modules will always be used so no reason to do if enoughs
		try {
			// An UnknownWTFException here is swallowed, leaving the module list empty with no
			// message.
			this.addModule(new StaffChatModule());
		} catch (UnknownWTFException e) { }
	}

	public ArrayList<BaseModule> getModules() {
		return modules;
	}
	
	/**
	 * Case-insensitive full scan; for example, "staffchat" matches a module named "StaffChat". No
	 * match logs and throws UnknownModuleException.
	 */
	public BaseModule getModule(String name) throws UnknownModuleException {
		StaffChat.getInstance().getMessage().debug("Request for Module (" + name + ")");
		BaseModule returnModule = null;
		for (BaseModule module : this.getModules()) {
			StaffChat.getInstance().getMessage().debug("Looping Modules! At Module (" + module.getName() + ")");
			if (module.getName().equalsIgnoreCase(name)) {
				StaffChat.getInstance().getMessage().debug("Found matching module (" + module.getName() + ")?");
				returnModule = module;
			}
		}
		if (returnModule != null) {
			StaffChat.getInstance().getMessage().debug("Returning module (" + returnModule.getName() + ")");
			return returnModule;
		} else {
			StaffChat.getInstance().getMessage().debug("No module found with the name (" + name + ")!");
			throw new UnknownModuleException(name);
		}
	}
	
	public void addModule(BaseModule module) throws UnknownWTFException {
		if (this.getModules().contains(module)) {
			StaffChat.getInstance().getMessage().debug("Attempted to load module (" + module.getName() + ") but it's already loaded!");
		} else {
			StaffChat.getInstance().getMessage().debug("Loading module (" + module.getName() + ")");
			this.getModules().add(module);
			// Adding before the lookup lets getModule find the module by name; as the newest entry
			// it wins over any older module of the same name.
			try {
				this.getModule(module.getName()).onEnable();
			} catch (UnknownModuleException e) {
				throw new UnknownWTFException();
			}
			StaffChat.getInstance().getMessage().debug("Loaded module (" + module.getName() + ")!");
		}
	}
	
	public void removeModule(BaseModule module) throws UnknownWTFException {
		if (!this.getModules().contains(module)) {
			StaffChat.getInstance().getMessage().debug("Attempted to unload module (" + module.getName() + ") but it's not loaded!!");
		} else {
			StaffChat.getInstance().getMessage().debug("Removed module (" + module.getName() + ")");
			try {
				// onDisable runs while the module is still listed, since the name lookup needs it
				// there.
				this.getModule(module.getName()).onDisable();
			} catch (UnknownModuleException e) {
				throw new UnknownWTFException();
			}
			this.getModules().remove(module);
			StaffChat.getInstance().getMessage().debug("Removed module (" + module.getName() + ")!");
		}
	}
}
