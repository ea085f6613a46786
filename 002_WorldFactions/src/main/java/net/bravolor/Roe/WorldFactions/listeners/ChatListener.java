/*
 * Rewrites chat so the sender's faction tag appears only for configured worlds. With userinworld
 * true, the sender's world decides one format for everyone; otherwise each online player gets a
 * direct message tagged by that player's own world, and the normal broadcast is cancelled. It runs
 * at highest priority and ignores messages that are already cancelled.
 */
package net.bravolor.Roe.WorldFactions.listeners;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;

import net.bravolor.Roe.WorldFactions.WorldFactions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent event) {

		if (event.isCancelled()) {
			return;
		}

		Player player = event.getPlayer();
		FPlayer fPlayer = FPlayers.i.get(player);
		String tag = fPlayer.getChatTag(FPlayers.i.get(player));
		// Strips every occurrence of this character from the tag before it is shown.
		if (tag.contains("Â")) {
			tag = tag.replaceAll("Â", "");
		}

		if (WorldFactions.getWorldFactions().getConfiguration().isUserinworld()) {
			// The format is passed through String.format, so literal percent signs are escaped
			if (WorldFactions.getWorldFactions().getConfiguration().getWorlds()
					.contains(player.getWorld().getName())) {
				event.setFormat((tag + " " + player.getDisplayName() + ": "
						+ event.getMessage()).replace("%", "%%"));
			} else {
				event.setFormat((player.getDisplayName() + ": "
						+ event.getMessage()).replace("%", "%%"));
			}
		} else {
			// Here the recipient's world, not the sender's, decides whether the tag is shown.
			for (Player thePlayer : WorldFactions.getWorldFactions()
					.getServer().getOnlinePlayers()) {
				if (WorldFactions.getWorldFactions().getConfiguration()
						.getWorlds().contains(thePlayer.getWorld().getName())) {
					// sendMessage takes the text as is, so no percent escaping is needed.
					thePlayer.sendMessage(tag + " " + player.getDisplayName()
							+ ": " + event.getMessage());
				} else {
					thePlayer.sendMessage(player.getDisplayName() + ": "
							+ event.getMessage());
				}
			}
			// Every player has the line already, so the server's own broadcast is cancelled.
			event.setCancelled(true);
		}
	}
}
