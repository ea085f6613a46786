/*
 * Listens for player joins and, when the joining player holds the staffchat.isstaff permission,
 * registers them through the plugin's staff manager and writes a debug message naming them.
 */
package net.bravolor.Roe.StaffChat.listeners;

import net.bravolor.Roe.StaffChat.StaffChat;
import net.bravolor.Roe.StaffChat.api.StaffCreateEvent;
import net.bravolor.Roe.StaffChat.base.BaseListener;
import net.bravolor.Roe.StaffChat.exceptions.UnknownWTFException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * This class is used for when a player joins the game
 * 
 */
public class OnJoin extends BaseListener
{

    public OnJoin()
    {
        super("OnJoin", "This is called everytime someone joins the game");
    }

    /**
     * Empty hooks; this listener keeps no state to set up or tear down.
     */
    @Override
    public void onEnable()
    {
    }

    @Override
    public void onDisable()
    {
    }
    
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerJoin(final PlayerJoinEvent event)
    {
        final Player player = event.getPlayer();
        // Players without the permission are skipped entirely, so they are not added on join.
        if (player.hasPermission("staffchat.isstaff"))
        {
            try
            {
                // If addMember throws UnknownWTFException, the debug line below is skipped and the
                // join itself goes on unaffected.
                StaffChat.getInstance().getStaffManager().addMember(new StaffCreateEvent(player, "unused", false));
                StaffChat.getInstance().getMessage().debug(player.getName() + " Is a staff member!");
            }
            catch (final UnknownWTFException exception)
            {
                // Ignored: the player is simply not registered
            }
        }
    }

}
