package net.bravolor.Roe.StaffChat;

import net.bravolor.Roe.StaffChat.utils.Message;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Other classes reach its managers through the static instance.
 */
public class StaffChat extends JavaPlugin {
	
	private static StaffChat instance;
	private PluginManager pluginManager;
	private ConfigurationManager configurationManager;
	private Message message;
	private CommandManager commandManager;
	private ModuleManager moduleManager;
	private StaffManager staffManager;
	private ListenerManager listenerManager;
	
	@Override
	public void onLoad() {
		// The instance must be set first, because the ConfigurationManager constructor calls
		// getInstance.
		this.setInstance(this);
		this.setPluginManager(this.getServer().getPluginManager());
		this.setConfiguration(new ConfigurationManager());
	}
	
	@Override
	public void onEnable() {
		// Managers are built in dependency order. Message comes first because all of them debug
		// through it. ListenerManager comes last and reads the configuration loaded in onLoad.
		if (!this.getConfiguration().isFailed()) {
			this.setMessage(new Message());
			this.getMessage().debug("Instance, PluginManager, ConfigurationManager and Messager have been set!");
			this.setCommandManager(new CommandManager());
			this.getMessage().debug("CommandManager Loaded");
			this.setModuleManager(new ModuleManager());
			this.getMessage().debug("ModuleManager Loaded");
			this.setStaffManager(new StaffManager());
			this.getMessage().debug("StaffManager Loaded");
			this.setListenerManager(new ListenerManager());
			this.getMessage().debug("ListenerManager Loaded");
		} else {
			// Plugin disables itself when configuration reports failure. None of the managers are
			// then created and their getters return null.
			StaffChat.getInstance().getPluginManager().disablePlugin(StaffChat.getInstance());
		}
	}
	
	@Override
	public void onDisable() {
		
		// Only drops references; no module onDisable or listener onDisable is called. Once
		// instance is null, any later getInstance call returns null.
		this.setListenerManager(null);
		this.setCommandManager(null);
		this.setModuleManager(null);
		this.setStaffManager(null);
		this.setConfiguration(null);
		this.setMessage(null);
		this.setPluginManager(null);
		this.setInstance(null);
		
		this.getServer().getLogger().info("Everything should be shut down");
		
	}
	
	/**
	 * Returns this plugin instance
	 * @return instance of this plugin
	 */
	public static StaffChat getInstance() {
		return instance;
	}

	/**
	 * used to set this plugin instance
	 * @param instance the plugin instance to use
	 */
	private void setInstance(StaffChat instance) {
		StaffChat.instance = instance;
	}

	/**
	 * Returns this server pluginmanager
	 * @return the bukkit plugin manager
	 */
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Used to set a plugin manager instance
	 * @param pluginManager  the bukkit plugin manager
	 */
	private void setPluginManager(PluginManager pluginManager) {
		this.pluginManager = pluginManager;
	}

	/**
	 * Returns the plugin configuration manager
	 * @return the configuration manager for this plugin
	 */
	public ConfigurationManager getConfiguration() {
		return configurationManager;
	}

	/**
	 * Used to set the plugin configuration manager for this plugin
	 * @param configuration  the plugin configuration manager
	 */
	private void setConfiguration(ConfigurationManager configuration) {
		this.configurationManager = configuration;
	}

	/**
	 * Returns the plugin specific message instance
	 * @return the plugin message instance or the plugin exclusive message instance
	 */
	public Message getMessage() {
		return message;
	}

	/**
	 * Used to set the plugin message instance
	 * @param message the plugin exclusive message instance
	 */
	private void setMessage(Message message) {
		this.message = message;
	}

	/**
	 * Returns the command manager for this plugin
	 * @return the command manager
	 */
	public CommandManager getCommandManager() {
		return commandManager;
	}

	/**
	 * Used to set the command manager for this plugin
	 * @param commandManager  the command manager
	 */
	private void setCommandManager(CommandManager commandManager) {
		this.commandManager = commandManager;
	}

	public ModuleManager getModuleManager() {
		return moduleManager;
	}

	private void setModuleManager(ModuleManager moduleManager) {
		this.moduleManager = moduleManager;
	}

	public StaffManager getStaffManager() {
		return staffManager;
	}

	private void setStaffManager(StaffManager staffManager) {
		this.staffManager = staffManager;
	}

	public ListenerManager getListenerManager() {
		return listenerManager;
	}

	private void setListenerManager(ListenerManager listenerManager) {
		this.listenerManager = listenerManager;
	}


}
