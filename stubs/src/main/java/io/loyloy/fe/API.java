// Stand-in for the Fe plug-in's API: finds accounts and formats their balance.
package io.loyloy.fe;

import org.bukkit.configuration.ConfigurationSection;

import io.loyloy.fe.database.Account;
import standin.StandIns;

public class API {
	private static class Held extends Account {
		final ConfigurationSection data;

		Held(ConfigurationSection data) {
			this.data = data;
		}
	}

	// Null for a player with no account.
	public Account getAccount(String name, String uuid) {
		ConfigurationSection data = StandIns.player("Fe", name);
		return data == null ? null : new Held(data);
	}

	// The balance as written in standin.yml, with § colour codes.
	public String format(Account account) {
		String text = StandIns.textOf(((Held) account).data, "balance");
		return text == null ? "0" : StandIns.colour(text);
	}
}
