/*
 * Keeps a list of BaseListener objects, running each one's onEnable and registering it with Bukkit
 * when added, and running onDisable and unregistering its handlers when removed. The constructor
 * always adds the join and quit listeners, and adds the server command listener only when console
 * chat is on in the configuration. ConfigurationManager and Message must therefore be set before
 * this is built.
 */
package net.bravolor.Roe.StaffChat;

import java.util.ArrayList;

import net.bravolor.Roe.StaffChat.base.BaseListener;
import net.bravolor.Roe.StaffChat.exceptions.UnknownListenerException;
import net.bravolor.Roe.StaffChat.exceptions.UnknownWTFException;
import net.bravolor.Roe.StaffChat.listeners.OnJoin;
import net.bravolor.Roe.StaffChat.listeners.OnQuit;
import net.bravolor.Roe.StaffChat.listeners.OnServerCommand;

import org.bukkit.event.HandlerList;

public class ListenerManager {
	
	/**
	 * Insertion order matters, because name lookups return the last entry with a given name.
	 */
	private ArrayList<BaseListener> listeners = new ArrayList<>();
	
	public ListenerManager() {
		StaffChat.getInstance().getMessage().debug("Listener Manager Started Loading!");
		// The below events will always be on
		try {
			// A failed add is swallowed without any log, so the remaining listeners still load.
			this.addListener(new OnJoin());
		} catch (UnknownWTFException e) { }
		
		try {
			this.addListener(new OnQuit());
		} catch (UnknownWTFException e) { }
		
		if (StaffChat.getInstance().getConfiguration().isConsoleChat()) {
			try {
				this.addListener(new OnServerCommand());
			} catch (UnknownWTFException e) { }
		}
	}

	public ArrayList<BaseListener> getListeners() {
		return listeners;
	}
	
	/**
	 * Scans the whole list ignoring case and keeps overwriting the match, so with two listeners
	 * named "a" the later one is returned; no match throws UnknownListenerException.
	 */
	public BaseListener getListener(String name) throws UnknownListenerException {
		BaseListener returnListener = null;
		for (BaseListener listener : this.getListeners()) {
			if (listener.getName().equalsIgnoreCase(name)) {
				returnListener = listener;
			}
		}
		if (returnListener != null) {
			return returnListener;
		} else {
			throw new UnknownListenerException(name);
		}
	}
	
	public void addListener(BaseListener listener) throws UnknownWTFException {
		if (this.getListeners().contains(listener)) {
			StaffChat.getInstance().getMessage().debug("Attempted to load listener (" + listener.getName() + ")! But it's already loaded!");
		} else {
			StaffChat.getInstance().getMessage().debug("Loading listener (" + listener.getName() + ")");
			this.getListeners().add(listener);
			// The listener is added before this lookup, so the name search finds it; as the newest
			// entry it is the one returned even if an older entry shares its name.
			try {
				this.getListener(listener.getName()).onEnable();
			} catch (UnknownListenerException e) {
				throw new UnknownWTFException();
			}
			// Events are registered only after onEnable has run.
			StaffChat.getInstance().getPluginManager().registerEvents(listener, StaffChat.getInstance());
			StaffChat.getInstance().getMessage().debug("Loaded listener (" + listener.getName() + ")");
		}
	}
	
	public void removeListener(BaseListener listener) throws UnknownWTFException {
		if (!this.getListeners().contains(listener)) {
			StaffChat.getInstance().getMessage().debug("Attempted to unload listener (" + listener.getName()+ ")! But it's not loaded!");
		} else {
			StaffChat.getInstance().getMessage().debug("Unloading listener (" + listener.getName() + ")");
			try {
				// onDisable runs before removal so the name lookup still finds it.
				this.getListener(listener.getName()).onDisable();
			} catch (UnknownListenerException e) {
				throw new UnknownWTFException();
			}
			this.getListeners().remove(listener);
			// Removes every handler this listener registered with Bukkit, undoing registerEvents
			// in addListener.
			HandlerList.unregisterAll(listener);
			StaffChat.getInstance().getMessage().debug("Removed listener (" + listener.getName() + ")");
		}
	}
}
