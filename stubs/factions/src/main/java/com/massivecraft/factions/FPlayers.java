// Stand-in for the Factions plug-in: memberships come from plugins/Factions/players.properties (Alice=Red).
package com.massivecraft.factions;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Properties;

import org.bukkit.entity.Player;

public class FPlayers {

	public static final FPlayers i = new FPlayers();

	public FPlayer get(Player player) {
		Properties factions = new Properties();
		File file = new File(player.getServer().getWorldContainer(), "plugins/Factions/players.properties");
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				factions.load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return new FPlayer(factions.getProperty(player.getName()));
	}
}
