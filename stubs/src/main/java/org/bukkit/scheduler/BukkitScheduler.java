// Stand-in for Bukkit's scheduler: a clock of ticks, run by the host.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private long tick;

	/**
	 * Runs on the calling thread at its tick, not asynchronously like Bukkit.
	 */
	public void runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) {
		this.tasks.computeIfAbsent(this.tick + delay, t -> new ArrayList<>()).add(task);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		runTaskLaterAsynchronously(plugin, task, delay);
	}

	public void run() {
		while (!this.tasks.isEmpty()) {
			var next = this.tasks.pollFirstEntry();
			this.tick = next.getKey();
			System.out.println("tick " + this.tick);
			next.getValue().forEach(Runnable::run);
		}
	}
}
