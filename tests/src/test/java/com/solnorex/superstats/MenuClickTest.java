/*
 * Drives a one-row stats menu through clicks. Each click must be cancelled and run only the
 * commands of the item it hits, dispatched by their prefix: player, console, none, tell,
 * broadcast, op or an unknown type.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MenuClickTest {

	@Test
	void clicksAreCancelledAndRunOnlyTheClickedItemsCommandsByType() throws Exception {
		// Item a covers the plain dispatch types; item b uses keep-open and puts an op: command
		// next to an invalid bad: type.
		TestServer s = TestServer.configured("lobby").file(TestServer.DATA + "statsmenu.yml", """
				settings-name: Menu
				settings-rows: 1
				settings-glass-enable: true
				items:
				  a:
				    name: '&aA'
				    id: 1
				    slot: 1
				    commands: ['player:p <player>', 'console:c <player>', 'n <player> a:b', 'tell:&cHi <player>', 'broadcast:&eAll <player>']
				  b:
				    name: '&aA'
				    id: 1
				    data-value: 1
				    slot: 2
				    keep-open: true
				    commands: ['op:statsreload', 'bad:stats']
				""");
		// Steve is not an operator and Alex is, so Steve's /statsreload is refused and Alex's is
		// allowed.
		String out = s.run("join Steve", "join Alex", "op Alex", "chat Steve /stats", "click Steve 5", "click Steve 1",
				"click Steve 0", "chat Steve /statsreload", "chat Alex /stats", "click Alex 1", "chat Alex /statsreload");
		String loaded = "§d[§7§lSuperStats§d]§7 §7config and messages and item loaded\n";
		assertTrue(out.contains("[slot 8] STAINED_GLASS_PANE:0 name= \n[click Steve 5] cancelled\n[to Steve] " + loaded
				+ "[to Steve] The type of command bad is not valid please contact the administrator.\n"
				+ "&d[&7&lSuperStats&d]&7 &cNot available in the console.\n"), out);
		// Item a's player, console and unprefixed commands name no real command and come back as
		// unknown. tell reaches only Steve, broadcast reaches both players and the console, and
		// without keep-open the inventory closes.
		assertTrue(out.contains("""
				[click Steve 1] cancelled
				[to Steve] Unknown command: p Steve
				Unknown command: c Steve
				Unknown command: n Steve a:b
				[to Steve] §cHi Steve
				[to Steve] §eAll Steve
				[to Alex] §eAll Steve
				§eAll Steve
				[inventory Steve] closed
				[click Steve 0] cancelled
				[to Steve] §d[§7§lSuperStats§d]§7 §7You not have permission to use this command.
				"""), out);
		assertTrue(out.contains("[click Alex 1] cancelled\n[to Alex] " + loaded), out);
	}
}
