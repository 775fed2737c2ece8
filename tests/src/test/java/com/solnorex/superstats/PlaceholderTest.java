/*
 * Checks the %top_...% placeholders across two servers sharing the tables. Survival records Alex
 * breaking five blocks; lobby records Steve 3, Bob 2 and Alex 1. The text is then expanded for Bob
 * network-wide, for lobby and for survival.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlaceholderTest {

	@Test
	void topPlaceholdersRankTheNetworkAndEachServer() throws Exception {
		TestServer.dropTables();
		TestServer.configured("survival").hook("LocalStats", true, "blocksbreak")
				.run("join Alex", "break Alex", "break Alex", "break Alex", "break Alex", "break Alex", "wait 1");
		String out = TestServer.configured("lobby").hook("LocalStats", true, "blocksbreak").file("standin.yml", "PlaceholderAPI: {}\n")
				.run("join Steve", "join Alex", "join Bob", "break Steve", "break Steve", "break Steve", "break Bob", "break Bob",
						"break Alex", "wait 1", "papi Bob " + ranks(""), "papi Bob " + ranks("lobby_"), "papi Bob " + ranks("survival_"));
		// Ranks past the last player expand to a blank name and value, giving ' = '.
		assertTrue(out.contains("[papi Bob] Alex=5,Steve=3,Bob=2, = ,"), out);
		assertTrue(out.contains("[papi Bob] Steve=3,Bob=2,Alex=1, = ,"), out);
		assertTrue(out.contains("[papi Bob] Alex=5, = , = , = ,"), out);
	}

	/**
	 * Builds four name=value pairs for ranks 1 to 4, with an optional server prefix such as lobby_
	 * before the stat key.
	 */
	static String ranks(String server) {
		StringBuilder text = new StringBuilder();
		String top = "%top_" + server + "localstats-blocksbreak_";
		for (int n = 1; n <= 4; n++) {
			text.append(top + "name_" + n + "%=" + top + "value_" + n + "%,");
		}
		return text.toString();
	}
}
