// Stand-in for CookLoco's SkyWars plug-in's API: one player's record.
package ak.CookLoco.SkyWars.player;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class SkyPlayer {
	private final ConfigurationSection data;

	public SkyPlayer(ConfigurationSection data) {
		this.data = data;
	}

	public int getCoins(boolean flag) {
		return StandIns.intOf(data, "coins");
	}

	public int getDeaths() {
		return StandIns.intOf(data, "deaths");
	}

	public int getKills() {
		return StandIns.intOf(data, "kills");
	}

	public int getWins() {
		return StandIns.intOf(data, "wins");
	}

	public int getPlayed() {
		return StandIns.intOf(data, "played");
	}

	public int getArrowShot() {
		return StandIns.intOf(data, "arrow-shot");
	}

	public int getArrowHit() {
		return StandIns.intOf(data, "arrow-hit");
	}

	public int getBlocksBroken() {
		return StandIns.intOf(data, "blocks-broken");
	}

	public int getBlocksPlaced() {
		return StandIns.intOf(data, "blocks-placed");
	}

	public int getDistanceWalked() {
		return StandIns.intOf(data, "distance-walked");
	}

	public int getTimePlayed() {
		return StandIns.intOf(data, "time-played");
	}
}
