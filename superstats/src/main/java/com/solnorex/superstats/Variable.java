/*
 * Expands menu text for one player in three passes: <player>, then each <stats_...> token from the
 * player's stored row, then each <top_...> token by rank, quoting every inserted value so a $ or
 * backslash stays literal.
 */
package com.solnorex.superstats;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

/**
 * Fills the menu tokens: <player>, <stats_ID-STAT> from the player's stored row, and
 * <top_ID-STAT_name_N> or <top_ID-STAT_value_N> from rank N of that stat.
 */
public class Variable {
	
	private static final Pattern STATS = Pattern.compile("<stats_([^>]+)>");
	private static final Pattern TOP = Pattern.compile("<top_([^>]+)_(name|value)_(\\d+)>");

	public static String replaceVariables(String text, Player player) {
		text = text.replaceAll("<player>", Matcher.quoteReplacement(player.getName()));
		Matcher m = STATS.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String value = SuperStats.getInstance().data.getData("<" + m.group(1) + ">", player.getUniqueId().toString());
			m.appendReplacement(sb, Matcher.quoteReplacement(value));
		}
		m.appendTail(sb);
		m = TOP.matcher(sb.toString());
		sb = new StringBuffer();
		while (m.find()) {
			// The greedy group 1 backtracks to the last _name_N or _value_N, so
			// <top_kitbattle-next_rank_value_2> reads key <kitbattle-next_rank>, column value and
			// rank 2; a null from the map is written as the text null.
			String value = SuperStats.getInstance().data.getDataTop("<" + m.group(1) + ">", m.group(3)).get(m.group(2));
			m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(value)));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Rewrites the given list in place and returns that same list, so it must be mutable.
	 */
	public static List<String> rVariablesList(List<String> list, Player player) {
		for (int x = 0; x < list.size(); x++) {
			list.set(x, replaceVariables(list.get(x), player));
		}
		return list;
	}

}
