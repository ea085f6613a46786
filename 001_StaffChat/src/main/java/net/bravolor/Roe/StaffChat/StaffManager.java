/*
 * Tracks the online players treated as staff as StaffMember entries. Each addition first fires a
 * cancellable StaffCreateEvent to other plugins, and a StaffCreatedEvent is fired only once the
 * member is actually listed. On construction, every online player holding the staffchat.isstaff
 * permission is added with rank "unused" and toggle off.
 */
package net.bravolor.Roe.StaffChat;

import java.util.ArrayList;

import net.bravolor.Roe.StaffChat.api.StaffCreateEvent;
import net.bravolor.Roe.StaffChat.api.StaffCreatedEvent;
import net.bravolor.Roe.StaffChat.base.StaffMember;
import net.bravolor.Roe.StaffChat.exceptions.UnknownStaffMemberException;
import net.bravolor.Roe.StaffChat.exceptions.UnknownWTFException;

import org.bukkit.entity.Player;

public class StaffManager {
	
	/**
	 * getMember returns the last entry whose name matches.
	 */
	private ArrayList<StaffMember> members = new ArrayList<>();
	
	public StaffManager() {
		StaffChat.getInstance().getMessage().debug("Staff Manager started loading!");
		for (Player player : StaffChat.getInstance().getServer().getOnlinePlayers()) {
			if (player.hasPermission("staffchat.isstaff")) {
				try {
					// A failure for one player is printed and the loop goes on with the rest.
					this.addMember(new StaffCreateEvent(player, "unused", false));
				} catch (UnknownWTFException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public ArrayList<StaffMember> getMembers() {
		return members;
	}
	
	/**
	 * Case-insensitive full scan; no match throws UnknownStaffMemberException.
	 */
	public StaffMember getMember(String name) throws UnknownStaffMemberException {
		StaffMember returnMember = null;
		for (StaffMember member : this.getMembers()) {
			if (member.getName().equalsIgnoreCase(name)) {
				returnMember = member;
			}
		}
		if (returnMember != null) {
			return returnMember;
		} else {
			throw new UnknownStaffMemberException(name);
		}
	}
	
	public void addMember(StaffCreateEvent event) throws UnknownWTFException {
		// Bukkit hands the event to its listeners before callEvent returns, so the cancel flag and
		// the player, rank and toggle read below are the values left after every listener ran.
		StaffChat.getInstance().getPluginManager().callEvent(event);
		if (event.isCancelled()) { return; }
		StaffMember member = new StaffMember(event.getPlayer(), event.getRank(), event.isToggled());
		// The duplicate check uses StaffMember's equals on the new object; a duplicate is only
		// logged and no StaffCreatedEvent is sent.
		if (this.getMembers().contains(member)) {
			StaffChat.getInstance().getMessage().debug("Attempted to add staff member (" + member.getName() + ") but he/she's already on the list!");
		} else {
			StaffChat.getInstance().getMessage().debug("Adding member (" + member.getName() + ")");
			this.getMembers().add(member);
			StaffChat.getInstance().getMessage().debug("Added member (" + member.getName() + ")!");
			StaffChat.getInstance().getPluginManager().callEvent(new StaffCreatedEvent(member.getPlayer(), member.getRank(), member.isToggled()));
		}
	}
	
	public void removeMember(StaffMember member) throws UnknownWTFException {
		if (!this.getMembers().contains(member)) {
			StaffChat.getInstance().getMessage().debug("Attempted to remove member (" + member.getName() + ") he/she's not on the list!");
		} else {
			StaffChat.getInstance().getMessage().debug("removing member (" + member.getName() + ")");
			// Only the list changes here; no event is fired on removal.
			this.getMembers().remove(member);
			StaffChat.getInstance().getMessage().debug("removed member (" + member.getName() + ")!");
		}
	}
}
