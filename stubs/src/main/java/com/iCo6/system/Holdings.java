// Stand-in for the iConomy plug-in's API: balances from the "iConomy Recreation" section of standin.yml.
package com.iCo6.system;

import standin.StandIns;

public class Holdings {
	private final String name;

	public Holdings(String name) {
		this.name = name;
	}

	public double getBalance() {
		return StandIns.doubleOf(StandIns.player("iConomy Recreation", name), "balance");
	}
}
