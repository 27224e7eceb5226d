/*
 * Sends a delayed private note from one online player to another, with a flight time that grows
 * with the distance between them. The executor checks the sender type, permission and arguments,
 * plays a takeoff sound, then hands off to the scheduler. An async task works out the delay and
 * queues a main-thread task that announces arrival, which in turn queues the one that prints the
 * letter and copies it to admins. Config text supplies the permission, sending and arrival
 * messages.
 */
package me.charles.pigeon;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PigeonCommand implements CommandExecutor {

	/**
	 * Used for config lookups and as the owner of every task this class schedules.
	 */
	private PigeonPlugin plugin;

	public PigeonCommand(PigeonPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Returns true on every path, so Bukkit never prints the command's usage text; each failure
	 * sends its own message instead.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (!(sender instanceof Player)) {

			sender.sendMessage(ChatColor.RED + "Error: Command cannot be used by console");

			return true;
		}

		if (!(sender.hasPermission("pigeon.use"))) {

			String permMessage = ChatColor.translateAlternateColorCodes('&',

					this.plugin.getConfig().getString("Permission Message"));

			sender.sendMessage(permMessage);

			return true;
		}

		// The first argument names the recipient and the rest form the note, so at least one word
		// of text is required.
		if (args.length < 2) {

			sender.sendMessage(ChatColor.RED

					+ "You must include the name of whom you are sending this note to along with a brief message.");

			return true;
		}

		final Player player = (Player) sender;

		// Only an online player whose name matches in full is found; partial names give null.
		final Player target = Bukkit.getPlayerExact(args[0]);

		if (target == null) {

			player.sendMessage(ChatColor.RED

					+ "The pigeon does not recognize this person. Perhaps you spelled their name wrong?");

			return true;
		}

		StringBuilder sb = new StringBuilder();

		// Joins words from index 1 onward with a space after each; the trailing space is trimmed
		// when the note is shown.
		for (int i = 1; i < args.length; i++) {

			sb.append(args[i]).append(" ");
		}

		final World w = player.getWorld();

		w.playSound(player.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 10, 1);

		player.sendMessage(ChatColor.YELLOW.toString() + ChatColor.ITALIC

				+ this.plugin.getConfig().getString("Sending Message"));

		// Bukkit's distanceSquared throws if the two players are in different worlds.
		// Squared distance over 1,000,000, square-rooted below, gives the distance in thousands of
		// blocks. For example, 3000 blocks apart gives 9,000,000 / 1,000,000 = 9, whose root is 3.
		final double amplifier = player.getLocation().distanceSquared(target.getLocation()) / 1000000;

		// This one-tick async task only computes the delay, then passes the visible work back to
		// the main thread as a sync task.
		Bukkit.getScheduler().runTaskLaterAsynchronously(this.plugin, new Runnable() {

			public void run() {

				double sqrt = Math.sqrt(amplifier);

				// Players under 1000 blocks apart get the minimum of 30. Otherwise it is 30 per
				// thousand blocks: at 3000 blocks that is 90, and 20 * 90 = 1800 ticks, or 90
				// seconds at 20 ticks per second.
				int delay = (int) (sqrt < 1 ? 30 : 30 * sqrt);

				Bukkit.getScheduler().scheduleSyncDelayedTask(PigeonCommand.this.plugin, new Runnable() {

					public void run() {

						World w = player.getWorld();

						// Sounds play at the sender's location, not the target's.
						w.playSound(player.getLocation(), Sound.ENTITY_BAT_AMBIENT, 10, 1);

						target.closeInventory();

						target.sendTitle("", ChatColor.YELLOW.toString() + ChatColor.ITALIC

								+ PigeonCommand.this.plugin.getConfig().getString("Arrival Message"));

						// The letter follows 30 ticks after the arrival title.
						Bukkit.getScheduler().scheduleSyncDelayedTask(PigeonCommand.this.plugin, new Runnable() {

							public void run() {

								World w = player.getWorld();

								w.playSound(player.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 10, 2);

								target.sendMessage(ChatColor.YELLOW.toString() + ChatColor.ITALIC

										+ "The message reads:");

								target.sendMessage(" ");

								target.sendMessage(ChatColor.YELLOW + ChatColor.BOLD.toString()

										+ ChatColor.STRIKETHROUGH + "---------------------------------------------");

								target.sendMessage(ChatColor.YELLOW.toString() + ChatColor.ITALIC.toString()

										+ "Dear: " + ChatColor.GOLD + ChatColor.ITALIC + target.getDisplayName());

								target.sendMessage("");

								target.sendMessage(ChatColor.YELLOW.toString() + ChatColor.ITALIC.toString() + '"'

										+ sb.toString().trim() + '"');

								target.sendMessage("");

								target.sendMessage(ChatColor.YELLOW.toString() + ChatColor.ITALIC.toString()

										+ "Signed: " + ChatColor.GOLD + ChatColor.ITALIC + player.getDisplayName());

								target.sendMessage(ChatColor.YELLOW + ChatColor.BOLD.toString()

										+ ChatColor.STRIKETHROUGH + "---------------------------------------------");

								// Bukkit.broadcast reaches only holders of pigeon.admin, so they
								// see the sender, the recipient and the full text of each note.
								Bukkit.broadcast(ChatColor.GOLD + "--------------- Admin: ---------------", "pigeon.admin");

								Bukkit.broadcast(ChatColor.GOLD + player.getDisplayName() + ChatColor.YELLOW

										+ " sent a pigeon to " + ChatColor.GOLD + target.getDisplayName(), "pigeon.admin");

								Bukkit.broadcast(ChatColor.GOLD + "Message: " + ChatColor.YELLOW.toString()

										+ ChatColor.ITALIC + sb.toString().trim(), "pigeon.admin");

								Bukkit.broadcast(ChatColor.GOLD + "------------------------------------------", "pigeon.admin");
							}
						}, 30L);
					}
				}, 20 * delay);
			}
		}, 1L);

		return true;
	}
}
