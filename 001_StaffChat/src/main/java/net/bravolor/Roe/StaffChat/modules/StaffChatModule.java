/*
 * Relays a staff chat line from a staff member or the console to every member the staff manager
 * returns, formatted with a template read from configuration. Each send first fires the incoming
 * event through the plugin manager; if a listener cancels it, nothing is sent or logged. Otherwise
 * each member gets the line, a sent event fires for that recipient, and one copy goes to the log.
 * onEnable has to run before either execute overload, because formatting needs the template it
 * loads.
 */
package net.bravolor.Roe.StaffChat.modules;

import net.bravolor.Roe.StaffChat.StaffChat;
import net.bravolor.Roe.StaffChat.api.ConsoleSendEvent;
import net.bravolor.Roe.StaffChat.api.ConsoleSentEvent;
import net.bravolor.Roe.StaffChat.api.MessageSendEvent;
import net.bravolor.Roe.StaffChat.api.MessageSentEvent;
import net.bravolor.Roe.StaffChat.base.BaseModule;
import net.bravolor.Roe.StaffChat.base.StaffMember;

public class StaffChatModule extends BaseModule {
    
    /**
     * Template with (PLAYER) and (MESSAGE) placeholders; set in onEnable and cleared to null in
     * onDisable.
     */
    private String syntax;
    
    public StaffChatModule() {
        super("StaffChatModule", "Allows staff members to talk to each other in private");
    }

    @Override
    public void onEnable() {
        this.setSyntax(StaffChat.getInstance().getConfiguration().getSyntax());
    }

    @Override
    public void onDisable() {
        this.setSyntax(null);
    }

    @Override
    public void execute() {
    }

    @Override
    public void execute(MessageSendEvent event) {
        StaffChat.getInstance().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        } else {
            for (StaffMember s : StaffChat.getInstance().getStaffManager().getMembers()) {
                s.getPlayer().sendMessage(StaffChat.getInstance().getMessage().parseSyntax(this.getSyntax(), event.getStaffMember().getName(), event.getMessage()));
                // The sent event is called per recipient after that member already has the message,
                // so it reports a delivery and cannot stop it.
                StaffChat.getInstance().getPluginManager().callEvent(new MessageSentEvent(event.getStaffMember(), event.getMessage(), s));
            }
            // Logged once per message, not per recipient: with three members online, three lines
            // are sent and one is logged.
            StaffChat.getInstance().getMessage().log("[CHAT] " + StaffChat.getInstance().getMessage().parseSyntax(this.getSyntax(), event.getStaffMember().getName(), event.getMessage()));
        }
    }

    @Override
    public void execute(ConsoleSendEvent event) {
        StaffChat.getInstance().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        } else {
            for (StaffMember s : StaffChat.getInstance().getStaffManager().getMembers()) {
                // The console has no StaffMember, so the fixed name "Console" fills the (PLAYER)
                // slot and the sent event carries no sender.
                s.getPlayer().sendMessage(StaffChat.getInstance().getMessage().parseSyntax(this.getSyntax(), "Console", event.getMessage()));
                StaffChat.getInstance().getPluginManager().callEvent(new ConsoleSentEvent(event.getMessage(), s));
            }
            StaffChat.getInstance().getMessage().log("[CHAT] " + StaffChat.getInstance().getMessage().parseSyntax(this.getSyntax(), "Console", event.getMessage()));
        }
    }

    public String getSyntax() {
        return syntax;
    }

    /**
     * Private, so the template changes only through enable and disable.
     */
    private void setSyntax(String syntax) {
        this.syntax = syntax;
    }

}
