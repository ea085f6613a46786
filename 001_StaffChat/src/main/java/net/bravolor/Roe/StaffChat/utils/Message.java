/*
 * Helpers that log through the plugin's logger, build chat lines prefixed with the plugin name,
 * fill staff chat templates and join command arguments.
 */
package net.bravolor.Roe.StaffChat.utils;

import java.util.logging.Level;

import net.bravolor.Roe.StaffChat.StaffChat;

public class Message {

    public void log(String message) {
        StaffChat.getInstance().getLogger().info(message);
    }

    public void log(Level level, String message) {
        StaffChat.getInstance().getLogger().log(level, message);
    }

    /**
     * Adds a "[DEBUG]: " prefix and logs only while the configuration's debug flag is on.
     */
    public void debug(String message) {
        if (StaffChat.getInstance().getConfiguration().getDebug()) {
            this.log("[DEBUG]: " + message);
        }
    }

    public void debug(Level level, String message) {
        if (StaffChat.getInstance().getConfiguration().getDebug()) {
            this.log(level, "[DEBUG]: " + message);
        }
    }

    public String formatMessage(String message) {
        return "§1[§b" + StaffChat.getInstance().getDescription().getName() + "§1]§9 " + message;
    }

    /**
     * Same prefix as formatMessage; only the colour code before the text differs.
     */
    public String formatError(String error) {
        return "§1[§b" + StaffChat.getInstance().getDescription().getName() + "§1]§4 " + error;
    }

    public String parseColor(String string) {
        return string.replaceAll("&", "§");
    }

    /**
     * Colours are converted before the placeholders are filled, so an "&" inside a name or message
     * stays literal: "&7(PLAYER): (MESSAGE)" with "Mod" and "a&b" gives "§7Mod: a&b".
     */
    public String parseSyntax(String syntax, String member, String message) {
        syntax = this.parseColor(syntax);
        syntax = syntax.replace("(PLAYER)", member);
        syntax = syntax.replace("(MESSAGE)", message);
        return syntax;
    }

    /**
     * Joins with single spaces: {"hi","all"} gives "hi all", and an empty array gives "".
     */
    public String argsToString(String[] args) {
        String returnString = "";
        for (int count = 0; count < args.length; count++) {
            if (count == 0) {
                returnString = args[count];
            } else {
                returnString = returnString + " " + args[count];
            }
        }
        return returnString;
    }
}
