// Stand-in for the IslandWorld plug-in's API: a player's island.
package pl.islandworld.entity;

public class SimpleIsland {
	private final int points, level;

	public SimpleIsland(int points, int level) {
		this.points = points;
		this.level = level;
	}

	public int getPoints() {
		return points;
	}

	public int getLevel() {
		return level;
	}
}
