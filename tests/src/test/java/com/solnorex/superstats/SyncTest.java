/*
 * Checks the rows the plugin writes to superstats_server and superstats_general. Two servers,
 * lobby and survival, run one after the other against the same database, each with hook files and
 * preset values for the other plugins. The test then reads the rows back with TestServer.rows.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SyncTest {

	/**
	 * LocalStats and Nicky are per-server, while Vault and KitBattle are network-wide. The text
	 * given becomes standin.yml, the file of preset values for those plugins.
	 */
	static TestServer server(String name, String standin) throws Exception {
		return TestServer.configured(name).hook("LocalStats", true, "blocksbreak").hook("Vault", false, "balance")
				.hook("KitBattle", false, "kills").hook("Nicky", true, "nick").file("standin.yml", standin);
	}

	@Test
	void writesEnabledStatsPerServerWithTheNetworkSumAndTheNameRow() throws Exception {
		TestServer.dropTables();
		// The place is not a tracked stat, so only the two breaks count on lobby.
		server("lobby", "Vault: {Steve: {balance: 120.5}}\nKitBattle: {}\nNicky: {}\n").hook("Playerpoints", false, "value")
				.run("join Steve", "break Steve", "break Steve", "place Steve", "wait 1");
		server("survival", "Vault: {Steve: {balance: 99}}\nPlayerPoints: {Steve: {points: 7}}\nNicky: {Steve: {nick: <time>lord}}\n")
				.file(TestServer.DATA + "stats/Playerpoints.yml", "settings-hook: false\nstats-value: true\n")
				.run("join Steve", "wait 1", "break Steve", "break Steve", "break Steve", "quit Steve", "join Steve", "wait 1");
		String uuid = TestServer.uuid("Steve");
		// Only per-server stats get a row per server. Playerpoints is off on survival, and
		// KitBattle has no value, so neither writes one.
		assertEquals(List.of("lobby | <localstats-blocksbreak> | 2", "survival | <localstats-blocksbreak> | 3", "survival | <nicky-nick> | <time>lord"),
				TestServer.rows("SELECT server, data, stringvalue FROM superstats_server WHERE uuid=? ORDER BY server, data", uuid));
		// The general blocksbreak is the network sum, 2 + 3 = 5. The balance takes survival's 99,
		// stored as 99.0, and the <player> row holds the name.
		assertEquals(List.of("<localstats-blocksbreak> | 5", "<nicky-nick> | <time>lord", "<player> | Steve", "<vault-balance> | 99.0"),
				TestServer.rows("SELECT data, stringvalue FROM superstats_general WHERE uuid=? ORDER BY data", uuid));
	}

	@Test
	void theTimerSyncsOnlinePlayersEvery1000Ticks() throws Exception {
		TestServer.dropTables();
		TestServer.configured("lobby").hook("LocalStats", false, "blocksbreak")
				.run("join Steve", "wait 1", "break Steve", "break Steve", "wait 51");
		// The name row is left out so that only the synced stat is compared.
		assertEquals(List.of("<localstats-blocksbreak> | 2"), TestServer.rows(
				"SELECT data, stringvalue FROM superstats_general WHERE uuid=? AND data<>'<player>'", TestServer.uuid("Steve")));
	}
}
