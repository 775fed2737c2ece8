/*
 * Checks registration of extra stats hooks, whether loaded from jars in the statsPlugin folder or
 * passed in by another plugin through registerPlaceholderStats. Identifiers match regardless of
 * case and the first registration wins. Null hooks, null or empty identifiers and clashes with an
 * existing hook such as LocalStats are refused.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class RegistryTest {

	/**
	 * Hook answering every stat with a fixed value under a chosen identifier; the subclasses below
	 * give each jar variant a no-argument constructor.
	 */
	public static class Hook extends StatsHook {
		final String id, value;

		public Hook(String id, String value) {
			super("SuperStats", "Extra", List.of("x"));
			this.id = id;
			this.value = value;
		}

		@Override
		public String getIdentifier() {
			return id;
		}

		@Override
		public String onStatsRequest(Player player, String stat) {
			return value;
		}

		public static void register() {
			// Expected to print true and then five false: zED repeats Zed in another case,
			// followed by a null hook, an empty identifier, a null identifier and a clash with
			// localstats.
			System.out.println("registered " + SuperStats.registerPlaceholderStats(new Hook("Zed", "5")) + " "
					+ SuperStats.registerPlaceholderStats(new Hook("zED", "6")) + " " + SuperStats.registerPlaceholderStats(null) + " "
					+ SuperStats.registerPlaceholderStats(new Hook("", "7")) + " " + SuperStats.registerPlaceholderStats(new Hook(null, "8")) + " "
					+ SuperStats.registerPlaceholderStats(new Hook("localstats", "9")));
		}
	}

	public static class Dup extends Hook {
		public Dup() {
			super("LocalStats", "999");
		}
	}

	public static class First extends Hook {
		public First() {
			super("Extra", "1");
		}
	}

	public static class Second extends Hook {
		public Second() {
			super("EXTRA", "2");
		}
	}

	public static class NoId extends Hook {
		public NoId() {
			super(null, "3");
		}
	}

	public static class Empty extends Hook {
		public Empty() {
			super("", "4");
		}
	}

	public static class Zz extends JavaPlugin {
		@Override
		public void onEnable() {
			Hook.register();
		}
	}

	@Test
	void statsPluginHooksRegisterOnceByCaseInsensitiveIdentifierAndNeverEmpty() throws Exception {
		TestServer.dropTables();
		// Six hook classes share one jar, but only First adds a plugin, raising the total from the
		// 32 seen in StartTest to 33; Dup's 999 must not replace the LocalStats count of 1, and
		// Second's EXTRA loses to First.
		String out = TestServer.configured("lobby").hook("LocalStats", false, "blocksbreak").hook("Extra", false, "x")
				.jar(TestServer.DATA + "statsPlugin/extra.jar", null, Hook.class, Dup.class, First.class, Second.class, NoId.class, Empty.class)
				.run("join Steve", "break Steve", "wait 7");
		assertTrue(out.contains("Total registered plugin: §633"), out);
		assertFalse(out.contains("Exception"), out);
		assertEquals(List.of("<extra-x> | 1", "<localstats-blocksbreak> | 1", "<player> | Steve"),
				TestServer.rows("SELECT data, stringvalue FROM superstats_general WHERE uuid=? ORDER BY data", TestServer.uuid("Steve")));
	}

	@Test
	void otherPluginsRegisterThroughRegisterPlaceholderStats() throws Exception {
		TestServer.dropTables();
		String out = TestServer.configured("lobby").hook("Extra", false, "x")
				.jar("plugins/zz.jar", "name: zz\nversion: 1\nmain: " + Zz.class.getName() + "\n", Zz.class, Hook.class).run("join Steve", "wait 1");
		assertTrue(out.contains("registered true false false false false false"), out);
		// The stored key is lowercased from Zed to <zed-x>, and its value of 5 shows the first
		// registration won.
		assertEquals(List.of("<player> | Steve", "<zed-x> | 5"),
				TestServer.rows("SELECT data, stringvalue FROM superstats_general WHERE uuid=? ORDER BY data", TestServer.uuid("Steve")));
	}
}
