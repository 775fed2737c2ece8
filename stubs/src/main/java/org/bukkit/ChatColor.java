// Stand-in for the Bukkit API (org.bukkit): chat colour codes.
package org.bukkit;

public final class ChatColor
{
	private ChatColor()
	{
	}

	// Turns each alt+code (code one of 0-9, a-f, k-o, r in either case) into the section sign + code.
	public static String translateAlternateColorCodes(char alt, String text)
	{
		char[] c = text.toCharArray();
		for(int i = 0; i + 1 < c.length; i++)
		{
			if(c[i] == alt && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(c[i + 1]) >= 0)
			{
				c[i] = '\u00a7';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}
