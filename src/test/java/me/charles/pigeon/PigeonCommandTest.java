/*
 * Drives the plugin through the stub server: each test feeds command lines on standard input,
 * captures all printed output and checks the messages, sounds and tick stamps in it. Sent notes
 * must produce delivery ticks, and refused commands must print errors and schedule nothing.
 */
package me.charles.pigeon;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class PigeonCommandTest {

	/**
	 * Replaces the process-wide standard streams, so the stub reads these lines and everything it
	 * prints lands in out.
	 */
	private static String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(null);
		return out.toString();
	}

	@Test
	public void notesLandAfterTheirDelay() throws Exception {
		String out = run("Alice pigeon Bob Hello there\nAlice pigeon Carol Hi\n");
		assertTrue(out.startsWith("sound ENTITY_BAT_TAKEOFF at 0.0 64.0 0.0\nto Alice: §e§oYour"));
		// Removes every line that does not start with tick, leaving only the clock stamps.
		assertEquals("tick 1\ntick 601\ntick 631\ntick 3001\ntick 3031\n", out.replaceAll("(?m)^(?!tick).*\n", ""));
		assertTrue(out.contains("inventory of Bob closed\ntitle to Bob:  / §e§oA"));
		assertTrue(out.contains("§e§o\"Hello there\"\nto Bob: \nto Bob: §e§oSigned: §6§oAlice"));
		assertTrue(out.contains("to Alice: §6Message: §e§oHello there"));
	}

	@Test
	public void refusalsScheduleNothing() throws Exception {
		// Four refusals: console sender, Carol without permissions, no message, unknown recipient
		// Zed.
		String out = run("CONSOLE pigeon Bob hi\nCarol pigeon Bob hi\nAlice pigeon Bob\nAlice pigeon Zed hi\n");
		assertTrue(out.matches("(?s)to CONSOLE: §cError.*to Carol: §cYou may not.*to Alice: §cYou must.*to Alice: §cThe pigeon.*"));
		assertFalse(out.contains("tick"));
	}
}
