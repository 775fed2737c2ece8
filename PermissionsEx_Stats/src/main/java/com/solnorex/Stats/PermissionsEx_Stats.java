/*
 * Looks up a player's PermissionsEx prefix or suffix for the world they are standing in and
 * returns it as text to the stats hook framework.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionsEx_Stats extends StatsHook {

    /**
     * Registers under the name "PermissionsEx" with the two stat keys this hook answers.
     */
    public PermissionsEx_Stats() {
        super("PermissionsEx", false, "PermissionsEx",
                Arrays.asList("prefix",
                              "suffix"));
    }

    @Override
    public String onStatsRequest(Player player, String stats) {

        // A null player yields null, the same result as an unrecognised key.
        if ( player == null )
            return null;

        if ( stats.equals("prefix") ){
            final PermissionUser pex = PermissionsEx.getUser(player);
            System.out.print(String.valueOf(pex.getPrefix(player.getWorld().getName())));
            // String.valueOf turns a null prefix into the text "null" rather than passing null
            // back.
            return String.valueOf(pex.getPrefix(player.getWorld().getName()));
        }
        if ( stats.equals("suffix") ){
            final PermissionUser pex = PermissionsEx.getUser(player);
            return String.valueOf(pex.getSuffix(player.getWorld().getName()));
        }
        return null;
    }

    @Override
    public String getIdentifier() {
        // This lowercase identifier is separate from the "PermissionsEx" name given to the
        // superclass.
        return "permissionsex";
    }
}
