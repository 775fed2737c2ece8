// Stand-in for the KitBattle plug-in's API: a rank, known by its name.
package me.wazup.kitbattle;

public class Rank {
	private final String name;

	Rank(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
