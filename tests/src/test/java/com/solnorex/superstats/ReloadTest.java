/*
 * Checks /statsreload: only an operator or the console may run it, and after a reload the edited
 * menu, messages file and language choice take effect.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ReloadTest {
	static final String MENU = TestServer.DATA + "statsmenu.yml", PREFIX = "§d[§7§lSuperStats§d]§7 ";

	@Test
	void reloadTakesUpEditedMenuItemsAndMessagesForAnAdminOnly() throws Exception {
		TestServer s = TestServer.configured("lobby");
		// The edit follows the joins and op: it overrides no-permission and changes the menu's
		// rows and its General title, which the first /stats must not yet show.
		String out = s.run(new String[] {"join Steve", "join Alex", "op Steve"},
				() -> s.file(TestServer.DATA + "messages_EN.yml", "no-permission: Nope\n")
						.file(MENU, s.read(MENU).replace("settings-rows: 3", "settings-rows: 7").replace("General", "Global")),
				"chat Steve /stats", "chat Alex /statsreload", "statsreload", "chat Steve /statsreload", "chat Alex /statsreload", "chat Steve /stats");
		// Splitting on the open marker leaves the text before the first open plus one piece per
		// opened menu, so a length of 3 means two openings.
		String[] menus = out.split("\\[inventory Steve\\] open ");
		assertEquals(3, menus.length, out);
		assertTrue(menus[1].startsWith("size=27 title=§6§k.§r §8§lStats §6§k.\n[slot 11] DIAMOND:0 name=§6§l<3> §b§lGeneral §6§l<3>\n"), out);
		// With settings-rows 7, the reloaded menu is expected to open with 54 slots.
		assertTrue(menus[2].startsWith("size=54 title=§6§k.§r §8§lStats §6§k.\n[slot 11] DIAMOND:0 name=§6§l<3> §b§lGlobal §6§l<3>\n"), out);
		assertTrue(out.contains("[to Alex] " + PREFIX + "§7You not have permission to use this command.\n"), out);
		assertTrue(out.contains("Not available in the console.\n[to Steve] " + PREFIX + "§7config and messages and item loaded\n[to Alex] " + PREFIX + "Nope\n"), out);
	}

	@Test
	void configSwitchedToSpanishUsesMessagesESAfterReload() throws Exception {
		TestServer s = TestServer.configured("lobby").file(TestServer.DATA + "messages_ES.yml", "no-permission: Sin permiso\n");
		// Alex is refused in English before Steve reloads and in Spanish after; /stats Bob names a
		// player who never joined.
		String out = s.run(new String[] {"join Steve", "join Alex", "op Steve"},
				() -> s.file(TestServer.DATA + "config.yml", s.read(TestServer.DATA + "config.yml") + "messages: ES\n"),
				"chat Alex /statsreload", "chat Steve /statsreload", "chat Alex /statsreload", "chat Alex /stats Bob", "statsreload");
		assertTrue(out.contains("[to Alex] " + PREFIX + "§7You not have permission to use this command.\n"), out);
		assertTrue(out.contains("[to Alex] " + PREFIX + "Sin permiso\n[to Alex] " + PREFIX + "§7Argumento no válido. §7Usa §e/stats §a<player>.\n"), out);
		assertTrue(out.contains("No disponible en la consola.\n"), out);
	}
}
