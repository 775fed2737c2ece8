/*
 * Checks startup. A fresh server writes config.yml and stays disabled until server-name and then a
 * data storage are set. A configured start writes its files, two superstats_ tables and the stats
 * plug-in jars, then logs its totals.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void firstStartWritesConfigAndDisablesUntilServerNameThenStorageAreSet() throws Exception {
		TestServer s = new TestServer();
		String out = s.run("stats");
		assertTrue(out.contains("pleace set 'server-name' in config.yml"), out);
		assertTrue(out.contains("Cannot run command stats: SuperStats is disabled"), out);
		String config = s.read(TestServer.DATA + "config.yml");
		assertTrue(config.startsWith("#"), config);
		assertTrue(config.contains("server-name: none") && config.contains("enable: false"), config);

		s.file(TestServer.DATA + "config.yml", config.replace("server-name: none", "server-name: lobby"));
		out = s.run();
		assertTrue(out.contains("pleace set DataStorage in config.yml"), out);
		// Without a storage setting, the menu file is never written.
		assertFalse(new File(s.dir.toFile(), TestServer.DATA + "statsmenu.yml").exists());
	}

	@Test
	void configuredStartWritesItsFilesTablesAndAddOnsAndLogsTheTotals() throws Exception {
		TestServer.dropTables();
		// Only Vault is switched on, with balance and rank, so one enabled plugin and two enabled
		// stats are expected; its section in standin.yml is empty.
		TestServer s = TestServer.configured("lobby").hook("Vault", false, "balance", "rank");
		s.file("standin.yml", "Vault: {}\n");
		String out = s.run("wait 7");
		for (String f : new String[] {"statsmenu.yml", "messages_EN.yml", "playerdata.yml", "stats/LocalStats.yml"}) {
			assertTrue(new File(s.dir.toFile(), TestServer.DATA + f).isFile(), f);
		}
		File[] jars = new File(s.dir.toFile(), TestServer.DATA + "statsPlugin").listFiles();
		assertEquals(31, jars.length);
		for (File jar : jars) {
			assertTrue(jar.length() > 0, jar.getName());
		}
		assertEquals(2, TestServer.rows("SHOW TABLES LIKE 'superstats_%'").size());
		assertTrue(out.contains("Total registered plugin: §632"), out);
		assertTrue(out.contains("Total registered placeholder stats of: §6115"), out);
		assertTrue(out.contains("Total enabled plugin: §61"), out);
		assertTrue(out.contains("Total enabled placeholder stats of: §62"), out);
		assertFalse(out.contains("Exception"), out);
	}
}
