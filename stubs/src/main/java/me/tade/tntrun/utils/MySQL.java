// Stand-in for the TNTRun plug-in's API: the kinds of stats it keeps.
package me.tade.tntrun.utils;

public class MySQL {
	public enum StatsType {
		VICTORIES, LOSES, PLAYED, BLOCKS_DESTROYED
	}
}
