// Stand-in for the OnTime plug-in's API: the kinds of time and vote data DataIO answers.
package me.edge209.OnTime;

public class OnTimeAPI {
	public enum data {
		LASTLOGIN("lastlogin"), LASTVOTE("lastvote"), MONTHPLAY("monthplay"), MONTHVOTE("monthvotes"),
		TOTALPOINT("points"), TODAYPLAY("todayplay"), TODAYVOTE("todayvotes"), TOTALPLAY("totalplay"),
		TOTALVOTE("totalvotes"), WEEKPLAY("weekplay"), WEEKVOTE("weekvotes");

		// The value's name in the OnTime section of standin.yml.
		final String key;

		data(String key) {
			this.key = key;
		}
	}
}
