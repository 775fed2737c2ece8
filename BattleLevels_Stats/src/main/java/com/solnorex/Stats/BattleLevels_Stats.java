/*
 * Answers stat requests for a player by reading the BattleLevels plugin's API with the player's
 * UUID and returning the value as a string. It returns null when the player is null, the
 * BattleLevels plugin isn't loaded, or the stat name isn't one of the six handled.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import me.robin.battlelevels.api.BattleLevelsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class BattleLevels_Stats extends StatsHook {

    public BattleLevels_Stats() {
        // The six names passed here are the same six that onStatsRequest matches.
        super("BattleLevels",false,"BattleLevels", Arrays.asList("score", "deaths", "killstreak", "level", "kills", "kdr"));
    }

    @Override
    public String onStatsRequest(Player player, String stats) {
        if (player == null) {
            return null;
        }

        // The plugin lookup runs before any API call, so no API call is made when the plugin is
        // absent.
        final Plugin plu = Bukkit.getPluginManager().getPlugin("BattleLevels");
        if (plu == null) {
            return null;
        }

        // Matching is exact and case-sensitive, so "Kills" falls through to the final null.
        if (stats.equals("score")) {
            return String.valueOf(BattleLevelsAPI.getScore(player.getUniqueId()));
        } else if (stats.equals("deaths")) {
            return String.valueOf(BattleLevelsAPI.getDeaths(player.getUniqueId()));
        } else if (stats.equals("killstreak")) {
            return String.valueOf(BattleLevelsAPI.getKillstreak(player.getUniqueId()));
        } else if (stats.equals("level")) {
            return String.valueOf(BattleLevelsAPI.getLevel(player.getUniqueId()));
        } else if (stats.equals("kills")) {
            return String.valueOf(BattleLevelsAPI.getKills(player.getUniqueId()));
        } else if (stats.equals("kdr")) {
            return String.valueOf(BattleLevelsAPI.getKdr(player.getUniqueId()));
        }

        return null;
    }

    @Override
    public String getIdentifier() {
        return "battlelevels";
    }
}
