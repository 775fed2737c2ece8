// Stand-in for the OnTime plug-in's API: one player's record.
package me.edge209.OnTime;

public class PlayerData {
	public String lastWorld;

	PlayerData(String lastWorld) {
		this.lastWorld = lastWorld;
	}
}
