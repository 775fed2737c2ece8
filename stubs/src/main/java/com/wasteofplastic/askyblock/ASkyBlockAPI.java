// Stand-in for the ASkyBlock plug-in's API: island levels from the ASkyBlock section of standin.yml.
package com.wasteofplastic.askyblock;

import java.util.UUID;

import standin.StandIns;

public class ASkyBlockAPI {
	private static final ASkyBlockAPI INSTANCE = new ASkyBlockAPI();

	private ASkyBlockAPI() {
	}

	// Null until the ASkyBlock plug-in is enabled.
	public static ASkyBlockAPI getInstance() {
		return StandIns.enabled("ASkyBlock") ? INSTANCE : null;
	}

	public long getIslandLevel(UUID player) {
		return StandIns.longOf(StandIns.player("ASkyBlock", player), "level");
	}
}
