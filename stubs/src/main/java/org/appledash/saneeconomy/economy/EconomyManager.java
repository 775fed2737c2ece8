// Stand-in for the SaneEconomy plug-in's API: formats balances.
package org.appledash.saneeconomy.economy;

import org.appledash.saneeconomy.economy.economable.Economable;

import standin.StandIns;

public class EconomyManager {
	// The balance as written in standin.yml; "0" for a player with none.
	public String getFormattedBalance(Economable economable) {
		String text = StandIns.textOf(StandIns.player("SaneEconomy", economable.getName()), "balance");
		return text == null ? "0" : text;
	}
}
