/*
 * Drives the plug-in end to end through org.bukkit.Server, which reads text lines such as "join
 * Steve" or "Steve /cm reload" and prints event and player messages to standard output. start()
 * deletes config.yml and points System.out at a UTF-8 buffer before each test, so every test
 * begins from freshly written defaults. run() empties the buffer, plays its lines in order and
 * returns all that was printed, while edit() rewrites the saved file in place and returns its text
 * from before the change. Building a second Server within a test checks that a later start reads
 * the kept file rather than the defaults.
 */
package me.Veltezo;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class CustomMessageTest {
	private final Path config = Paths.get("plugins/CustomMessage/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Done before the Server is built, because its enable step writes the defaults to this
		// file and keeps any values already saved there.
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.run(line);
		return out.toString("UTF-8");
	}

	private String edit(String from, String to) throws IOException {
		String yml = new String(Files.readAllBytes(config));
		Files.write(config, yml.replace(from, to).getBytes());
		return yml;
	}

	@Test
	public void enableWritesTheDefaultsAndALaterStartKeepsTheFile() throws Exception {
		String yml = edit("joined the game", "is here");
		for (String key : new String[] {"How to use", "JoinMessage", "LeaveMessage", "DeathMessage", "KillMessage"}) assertTrue(yml.contains(key + ": "));
		server = new Server();
		assertEquals("§eSteve is here.\n", run("join Steve"));
	}

	@Test
	public void rewritesJoinDeathKillAndLeaveMessages() throws Exception {
		assertEquals("§eSteve joined the game.\n§eBob died.\n§eBob got killed by Steve.\n§eSteve left the game.\n",
				run("join Steve", "death Bob", "death Bob Steve", "quit Steve"));
	}

	@Test
	public void helpGoesToThePlayer() throws Exception {
		// The output is the join line plus one "[to Steve] " piece per help line, so 7 pieces
		// means six help lines reached Steve.
		assertEquals(7, run("join Steve", "Steve /cm").split("\\[to Steve\\] ").length);
	}

	@Test
	public void reloadReadsTheEditedFile() throws Exception {
		edit("left the game", "logged off");
		assertTrue(run("join Steve", "Steve /cm reload").endsWith("§aConfig Reloaded.\n"));
		assertEquals("§eSteve logged off.\n", run("quit Steve"));
	}

	@Test
	public void changedMessagesAreSavedAndUsed() throws Exception {
		assertTrue(run("join Steve", "Steve /cm join &a%player% in", "Steve /cm leave %player% out", "Steve /cm death %player% fell",
				"Steve /cm kill %killer% beat &l%player%").endsWith("Changed KillMessage To '%killer% beat §l%player% '.\n"));
		server = new Server();
		// The dot stops at the first newline, so this drops Steve's own join line and checks only
		// Bob's four messages.
		assertEquals("§aBob in \nBob fell \nSteve beat §lBob \nBob out \n", run("join Steve", "join Bob", "death Bob", "death Bob Steve", "quit Bob").replaceFirst(".*\n", ""));
	}

	@Test
	public void warnGoesToEveryOnlinePlayerOnlyForAnOnlinePlayer() throws Exception {
		run("join Steve", "join Bob");
		String warning = "§aSteve§f Warned §aBob§f for '§aspam §f'.\n";
		assertEquals("[to Steve] " + warning + "[to Bob] " + warning, run("Steve /cm warn Bob spam"));
		assertEquals("", run("Steve /cm warn Alex spam"));
	}

	@Test
	public void theConsoleIsRefusedWithTheUsage() throws Exception {
		// A bare "cm" line is sent by the console, and a false return makes the Server print the
		// plugin.yml usage.
		assertTrue(run("cm").startsWith("/cm ["));
	}
}
