package net.bravolor.Roe.StaffChat.configuration;

import java.io.File;

import net.bravolor.Roe.StaffChat.StaffChat;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * This class is used for managing the configuration file(s)
 * 
 */
public class ConfigurationManager
{
    private FileConfiguration config;
    private boolean debug = false;
    private String syntax = null;
    
    /**
     * Creates the default config.yml if missing and loads it
     * 
     */
    public ConfigurationManager()
    {
        // The file is looked for in the plugin's data folder, where Bukkit reads and writes
        // config.yml.
        final File configFile = new File(StaffChat.getInstance().getDataFolder(), "config.yml");
        if (!configFile.exists())
        {
            // The bundled default is copied only when no file exists, so an edited config is never
            // overwritten.
            StaffChat.getInstance().saveResource("config.yml", false);
            this.setConfig(StaffChat.getInstance().getConfig());
        }
        else
        {
            this.setConfig(StaffChat.getInstance().getConfig());
            this.getConfig().getDefaults();
        }
        this.load();
    }
    /**
     * Loads config.yml into RAM
     */
    public void load()
    {
        // Reloading first makes the debug and syntax values below reflect the file as it is on
        // disk now.
        StaffChat.getInstance().reloadConfig();
        this.setConfig(StaffChat.getInstance().getConfig());
        this.setDebug(StaffChat.getInstance().getConfig().getBoolean("debug", false));
        // The fallback syntax is used only when the key is absent, with the (PLAYER) and (MESSAGE)
        // placeholders still in it.
        this.setSyntax(StaffChat.getInstance().getConfig().getString("syntax", "&2[&aStaffChat&2][&c(PLAYER)&2][&c(MESSAGE)&2]"));
    }
    /**
     * Save config.yml to disk
     */
    public void save()
    {
        // This writes the plugin's current config object, so changes made through getConfig()
        // reach the file.
        StaffChat.getInstance().saveConfig();
    }
    /**
     * Returns the configuration object
     * 
     * @return config
     */
    public FileConfiguration getConfig()
    {
        return this.config;
    }
    /**
     * Sets the configuration object
     * 
     * @param config
     */
    private void setConfig(final FileConfiguration config)
    {
        this.config = config;
    }
    /**
     * Returns if debug mode is enabled
     * 
     * @return debug
     */
    public boolean getDebug()
    {
        return this.debug;
    }
    /**
     * Sets the debug mode
     * 
     * @param debug
     */
    private void setDebug(final boolean debug)
    {
        this.debug = debug;
    }
    /**
     * Returns the specified syntax
     * 
     * @return syntax
     */
    public String getSyntax()
    {
        return this.syntax;
    }
    /**
     * Sets the syntax
     * 
     * @param syntax
     */
    private void setSyntax(final String syntax)
    {
        this.syntax = syntax;
    }
    
}
