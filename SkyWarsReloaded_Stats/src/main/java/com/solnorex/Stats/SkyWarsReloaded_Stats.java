/*
 * Exposes per-player SkyWarsReloaded statistics to a StatsHook, looking each player up by UUID
 * through SkyWarsReloaded.getPC() on every request and returning one stat as text.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;
import com.walrusone.skywars.SkyWarsReloaded;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class SkyWarsReloaded_Stats extends StatsHook {

    public SkyWarsReloaded_Stats() {
        // The list names every key onStatsRequest answers; a key added here without a matching
        // branch below returns "null".
        super("SkyWarsReloaded", false,"SkyWarsReloaded", Arrays.asList("wins","kills","deaths","gamesplayed","score","blocksplaced","balance"));
    }

    @Override
	public String onStatsRequest(Player player, String stats) {
		// A null player gets an empty string, unlike the "0" for a player with no record.
		if(player == null) {
		    return "";
        }
		// Keys are matched case-sensitively with equals, so "Wins" falls through to "null".
		if(stats.equals("wins")) {
			// The player is looked up twice, once for the null check and once for the value.
			return SkyWarsReloaded.getPC().getPlayer(player.getUniqueId())!=null?String.valueOf(SkyWarsReloaded.getPC().getPlayer(player.getUniqueId()).getWins()):"0";
		}
		if(stats.equals("kills")) {
			return SkyWarsReloaded.getPC().getPlayer(player.getUniqueId())!=null?String.valueOf(SkyWarsReloaded.getPC().getPlayer(player.getUniqueId()).getKills()):"0";
		}
		if(stats.equals("deaths")) {
			return SkyWarsReloaded.getPC().getPlayer(player.getUniqueId())!=null?String.valueOf(SkyWarsReloaded.getPC().getPlayer(player.getUniqueId()).getDeaths()):"0";
		}
		if(stats.equals("gamesplayed")) {
			return SkyWarsReloaded.getPC().getPlayer(player.getUniqueId())!=null?String.valueOf(SkyWarsReloaded.getPC().getPlayer(player.getUniqueId()).getGamesPlayed()):"0";
		}
		if(stats.equals("score")) {
			return SkyWarsReloaded.getPC().getPlayer(player.getUniqueId())!=null?String.valueOf(SkyWarsReloaded.getPC().getPlayer(player.getUniqueId()).getScore()):"0";
		}
		if(stats.equals("blocksplaced")) {
			return SkyWarsReloaded.getPC().getPlayer(player.getUniqueId())!=null?String.valueOf(SkyWarsReloaded.getPC().getPlayer(player.getUniqueId()).getBlocks()):"0";
		}
		if(stats.equals("balance")) {
			return SkyWarsReloaded.getPC().getPlayer(player.getUniqueId())!=null?String.valueOf(SkyWarsReloaded.getPC().getPlayer(player.getUniqueId()).getBalance()):"0";
		}
		// Unknown keys return the literal text "null", not a Java null.
		return "null";
	}

	@Override
	public String getIdentifier() {
		// This identifier differs in case from the "SkyWarsReloaded" names given to the
		// superclass.
		return "skywarsreloaded";
	}

}
