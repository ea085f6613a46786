/*
 * Listener that removes a player's staff member entry when that player leaves the server. It
 * checks for an entry first and only then removes it.
 */
package net.bravolor.Roe.StaffChat.listeners;

import net.bravolor.Roe.StaffChat.StaffChat;
import net.bravolor.Roe.StaffChat.base.BaseListener;
import net.bravolor.Roe.StaffChat.exceptions.UnknownStaffMemberException;
import net.bravolor.Roe.StaffChat.exceptions.UnknownWTFException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnQuit extends BaseListener {

	public OnQuit() {
		super("OnQuit", "This is called everytime someone leeaves the game");
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerQuit(final PlayerQuitEvent event) {
		final Player player = event.getPlayer();

		try {
			// A player who is not staff makes getMember throw UnknownStaffMemberException, which
			// the outer catch ends without doing anything, so only staff quits reach the removal.
			if (StaffChat.getInstance().getStaffManager().getMember(player.getName()) != null) {
				try {
					// The member is looked up a second time for removal; failures from
					// removeMember end here after any warning the exception constructors log.
					StaffChat.getInstance().getStaffManager()
							.removeMember(StaffChat.getInstance().getStaffManager().getMember(player.getName()));
				} catch (UnknownWTFException | UnknownStaffMemberException e) {
				}
			}
		} catch (UnknownStaffMemberException e) {
		}
	}

}
