/*
 * Drives the /stats command through a server run over console lines and checks the inventory it
 * prints. The first test breaks blocks as two players, then opens the menu for the sender, for
 * another online player, for an absent player and from the console. The second writes its own
 * statsmenu.yml to see which items are dropped with a log line, how rows and slots are clamped and
 * where glass goes.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StatsMenuTest {

	@Test
	void statsOpensTheMenuFilledForThePlayerOrAnotherOnlinePlayer() throws Exception {
		// Empties the shared database so the counts and the ranking below come only from this
		// run's breaks.
		TestServer.dropTables();
		TestServer s = TestServer.configured("lobby").hook("LocalStats", true, "blocksbreak");
		String out = s.run("join Steve", "join Alex", "break Steve", "break Steve", "break Steve", "break Alex", "wait 1",
				"chat Steve /stats", "chat Steve /stats Alex", "chat Steve /stats Bob", "stats");
		// Each opened menu starts with this line, so two menus split the output into three parts:
		// text before the first menu, then one part per menu.
		String[] menus = out.split("\\[inventory Steve\\] open size=27 title=§6§k.§r §8§lStats §6§k.\n");
		// Exactly two menus means /stats Bob opened none.
		assertEquals(3, menus.length, out);
		for (int i = 1; i < 3; i++) {
			String name = i == 1 ? "Steve" : "Alex";
			assertTrue(menus[i].startsWith("[slot 11] DIAMOND:0 name=§6§l<3> §b§lGeneral §6§l<3>\n"), menus[i]);
			assertTrue(menus[i].contains("[slot 11] lore=§b- §7Name: §f" + name + "\n"), menus[i]);
			assertTrue(menus[i].contains("[slot 11] lore=§b- §7BlocksBreak: §f" + (i == 1 ? 3 : 1) + "\n"), menus[i]);
			// Both menus show the same ranking: Steve first with 3 breaks, Alex second with 1.
			assertTrue(menus[i].contains("[slot 21] lore=§61 §7Steve §6: §f3\n[slot 21] lore=§62 §7Alex §6: §f1\n"), menus[i]);
		}
		// Bob never joined, so his lookup gets the usage message.
		assertTrue(out.contains("[to Steve] §d[§7§lSuperStats§d]§7 §7Invalid argument. §7Use §e/stats §a<player>.\n"), out);
		assertTrue(out.contains("Not available in the console."), out);
	}

	@Test
	void menuSkipsItemsWithoutNameOrKnownIdClampsSlotsAndRowsAndFillsGlass() throws Exception {
		TestServer s = TestServer.configured("lobby").file(TestServer.DATA + "statsmenu.yml", """
				settings-name: Menu
				settings-rows: 0
				settings-glass-enable: true
				settings-glass-color: 3
				items:
				  noname: {id: 1, slot: 2}
				  noid: {name: NoId, slot: 3}
				  badid: {name: BadId, id: 9999, slot: 4}
				  far: {name: Far, id: 264, slot: 99}
				  first: {name: '&aFirst', id: 388, data-value: 2, slot: 1, lore: ['<player>']}
				""");
		String out = s.run("join Steve", "chat Steve /stats");
		for (String log : new String[] {"noname has no name!", "noid has no ID!", "badid has an invalid item ID: 9999."}) {
			assertTrue(out.contains("§d[§7§lSuperStats§d]§7 The item " + log + "§7\n"), out);
		}
		// Slot 1 in the file lands in inventory slot 0, and the lore's <player> is filled with the
		// viewer's name.
		StringBuilder menu = new StringBuilder("[inventory Steve] open size=9 title=Menu\n[slot 0] EMERALD:2 name=§aFirst\n[slot 0] lore=Steve\n");
		// Rows 0 still gives one row of 9; slots 1 to 7 have no item, so each gets a pane with
		// colour 3 as its data and a blank name.
		for (int i = 1; i < 8; i++) {
			menu.append("[slot ").append(i).append("] STAINED_GLASS_PANE:3 name= \n");
		}
		// Slot 99 is clamped to 8, the last slot of the single row.
		assertTrue(out.contains(menu + "[slot 8] DIAMOND:0 name=Far\n"), out);
	}
}
