// Stand-in for the uSkyBlock plug-in's API: a player's island.
package us.talabrek.ultimateskyblock.island;

public class IslandInfo {
	private final double level;

	public IslandInfo(double level) {
		this.level = level;
	}

	public double getLevel() {
		return level;
	}
}
