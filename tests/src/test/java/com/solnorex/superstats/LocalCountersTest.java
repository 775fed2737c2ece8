/*
 * Verifies the local counters kept per player UUID in playerdata.yml. Breaks, places, deaths,
 * kills and playtime are counted, but events another plugin cancels are not. localstats: false
 * stops all counting, and toggling it while a player is online must cause no error.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class LocalCountersTest {
	static final String DATA = TestServer.DATA + "playerdata.yml";
	static final String STEVE = TestServer.uuid("Steve");

	/**
	 * Test plugin that cancels break and place events only for Bob, so his actions must leave no
	 * counts.
	 */
	public static class Canceller extends JavaPlugin implements Listener {
		@Override
		public void onEnable() {
			getServer().getPluginManager().registerEvents(this, this);
		}

		@EventHandler
		public void onBreak(BlockBreakEvent e) {
			e.setCancelled(e.getPlayer().getName().equals("Bob"));
		}

		@EventHandler
		public void onPlace(BlockPlaceEvent e) {
			e.setCancelled(e.getPlayer().getName().equals("Bob"));
		}
	}

	@Test
	void countsBreaksPlacesDeathsKillsAndPlaytimeButNotCancelledEvents() throws Exception {
		// Steve starts with a stored playtime of 3000000000, so his check subtracts that base,
		// proving time is added to the existing total rather than replacing it.
		TestServer s = TestServer.configured("lobby").file(DATA, STEVE + ":\n  playtime: 3000000000\n")
				.jar("plugins/0test.jar", "name: Test\nversion: 1\nmain: " + Canceller.class.getName() + "\n", Canceller.class);
		// death Steve Alex is Steve killed by Alex; death Alex has no killer, so it adds to Alex's
		// deaths but credits no kill.
		s.run("join Steve", "join Alex", "join Bob", "break Steve", "break Steve", "place Steve", "death Steve Alex", "death Alex",
				"break Bob", "place Bob", "wait 1", "quit Steve", "quit Alex");
		YamlConfiguration yml = new YamlConfiguration();
		yml.loadFromString(s.read(DATA));
		String alex = TestServer.uuid("Alex");
		assertEquals(2, yml.getInt(STEVE + ".blocksbreak"));
		assertEquals(1, yml.getInt(STEVE + ".blocksplaced"));
		assertEquals(1, yml.getInt(STEVE + ".deaths"));
		assertNull(yml.get(STEVE + ".kills"));
		assertEquals(1, yml.getInt(alex + ".kills"));
		assertEquals(1, yml.getInt(alex + ".deaths"));
		// After wait 1, the playtime each player gained must land between 900 and 10000.
		long steve = yml.getLong(STEVE + ".playtime") - 3000000000L, played = yml.getLong(alex + ".playtime");
		assertTrue(steve >= 900 && steve < 10000, "" + steve);
		assertTrue(played >= 900 && played < 10000, "" + played);
		// Bob joined but never quit and only had cancelled events, so he must have no entry at
		// all.
		assertNull(yml.get(TestServer.uuid("Bob")));
	}

	@Test
	void countsNothingWhenLocalstatsIsFalse() throws Exception {
		TestServer s = TestServer.configured("lobby");
		// Appends localstats: false to the generated config and seeds an empty map, which must
		// come back unchanged.
		s.file(TestServer.DATA + "config.yml", s.read(TestServer.DATA + "config.yml") + "localstats: false\n").file(DATA, "{}\n");
		String out = s.run("join Steve", "join Alex", "break Steve", "place Steve", "death Steve Alex", "wait 1", "quit Steve");
		assertEquals("{}\n", s.read(DATA));
		assertFalse(out.contains("Exception"), out);
	}

	@Test
	void aPlayerWhoJoinedWhileLocalstatsWasOffQuitsWithoutError() throws Exception {
		TestServer s = TestServer.configured("lobby");
		String config = TestServer.DATA + "config.yml";
		// The edit toggles localstats, appending false when absent and turning an existing false
		// into true. Alex joins while counting is off and quits after it is back on, and his
		// playtime must then read 0.
		String out = s.run(new String[] {"join Steve", "op Steve"}, () -> s.file(config, s.read(config).contains("localstats: false")
				? s.read(config).replace("localstats: false", "localstats: true") : s.read(config) + "localstats: false\n"),
				"chat Steve /statsreload", "join Alex", "#edit", "chat Steve /statsreload", "quit Alex");
		YamlConfiguration yml = new YamlConfiguration();
		yml.loadFromString(s.read(DATA));
		assertFalse(out.contains("Exception"), out);
		assertEquals("0", String.valueOf(yml.get(TestServer.uuid("Alex") + ".playtime")));
	}
}
