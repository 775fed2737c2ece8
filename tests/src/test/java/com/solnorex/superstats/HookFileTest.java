/*
 * A first start writes each hook's stats file with the hook off, while an existing file keeps its
 * choices and only gets the stats it lacks appended as false.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HookFileTest {

	@Test
	void newFilesAreOffExistingChoicesAreKeptAndMissingStatsAddedAsFalse() throws Exception {
		String stats = TestServer.DATA + "stats/";
		TestServer s = TestServer.configured("lobby")
				.file(stats + "Vault.yml", "settings-hook: true\nsettings-perServer: true\nstats-rank: true\nstats-prefix: false\n");
		s.run();
		// Per the expected text, LocalStats defaults to settings-perServer true while ASkyBlock
		// defaults to false.
		assertEquals("settings-hook: false\nsettings-perServer: true\nstats-blocksbreak: false\nstats-blocksplaced: false\n"
				+ "stats-kills: false\nstats-deaths: false\nstats-playtime: false\n", s.read(stats + "LocalStats.yml"));
		assertEquals("settings-hook: false\nsettings-perServer: false\nstats-level: false\n", s.read(stats + "ASkyBlock.yml"));
		assertEquals("settings-hook: true\nsettings-perServer: true\nstats-rank: true\nstats-prefix: false\n"
				+ "stats-balance: false\nstats-suffix: false\n", s.read(stats + "Vault.yml"));
	}
}
