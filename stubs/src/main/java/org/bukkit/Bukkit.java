// Stand-in for the Minecraft server; main loads the plugin, runs typed lines and the clock.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	/**
	 * The senders are fixed, with set positions and permissions, unlike a real server, where
	 * players join and leave.
	 */
	private static final Map<String, CommandSender> senders = Map.of("CONSOLE", new CommandSender("CONSOLE"),
			"Alice", new Player("Alice", new Location(0, 64, 0), "pigeon.use", "pigeon.admin"),
			"Bob", new Player("Bob", new Location(3000, 64, 4000), "pigeon.use"),
			"Carol", new Player("Carol", new Location(100, 64, 0)));
	private static final Map<String, Command> commands = new HashMap<>();
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	public static Player getPlayerExact(String name) {
		return senders.get(name) instanceof Player player ? player : null;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public static void broadcast(String message, String permission) {
		senders.values().stream().filter(s -> s.hasPermission(permission)).forEach(s -> s.sendMessage(message));
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			commands.get(words[1]).execute(senders.get(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
		}
		// Ticks advance only after all input is read, so every command runs at tick 0.
		scheduler.run();
	}
}
