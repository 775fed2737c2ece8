/*
 * Checks every stats hook end to end. A first server run writes the per-hook files, and each file
 * is then switched fully on. A second run uses per-plugin player data in standin.yml and a few
 * block and death events. It must leave in superstats_general exactly the rows listed in EXPECTED,
 * both for a player with data and for one without.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class AddonsTest {
	// Alex has no entry anywhere.
	static final String STANDIN = """
			ASkyBlock: {Steve: {level: 101}}
			BattleLevels: {Steve: {score: 102, deaths: 103, killstreak: 104, level: 105, kills: 106, kdr: 1.5}}
			Duels: {Steve: {wins: 107, losses: 108}}
			Eggwars: {Steve: {coins: 109, wins: 110, kills: 111, deaths: 112}}
			Essentials: {Steve: {homes: [base, farm], nick: '&aStevie'}}
			Fe: {Steve: {balance: '&e113$'}}
			GAListener: {Steve: {vote: 114, lastvote: 1500000000000}}
			IslandWorld: {Steve: {points: 115, level: 116}}
			KitBattle: {Steve: {deaths: 117, kills: 118, killstreak: 119, exp: 120, rank: Gold, next_rank: Diamond}}
			NeoSkyWars: {Steve: {souls: 121, games: 122, wins: 123, kills: 124, deaths: 125, coins: 126}}
			Nicky: {Steve: {nick: '&bSteef'}}
			OnTime: {Steve: {lastlogin: 1500000001000, lastvote: 1500000002000, lastworld: nether, monthplay: 127,
			  monthvotes: 128, points: 129, todayplay: 130, todayvotes: 131, totalplay: 132, totalvotes: 133, weekplay: 134,
			  weekvotes: 135}}
			1vs1: {Steve: {wins: 136, losses: 137}}
			pvpstats: {Steve: {death: 3, eloscore: 138, kills: 9, maxstreak: 139}}
			PermissionsEx: {Steve: {prefix: '&4[Admin]', suffix: '&7*'}}
			PlayerPoints: {Steve: {value: 140}}
			ReferralSystem: {Steve: {points: 141, referrals: 142}}
			SaneEconomy: {Steve: {balance: '$143.50'}}
			ScoreboardStats: {Steve: {death: 144, kdr: 145, kills: 146, killstreak: 147, mobkills: 148}}
			SkyWars: {Steve: {score: 149, rank: 150, coins: 151, deaths: 152, kills: 153, wins: 154, played: 155,
			  arrow-shot: 156, arrow-hit: 157, blocks-broken: 158, blocks-placed: 159, distance-walked: 160, time-played: 161}}
			SkyWarsReloaded: {Steve: {wins: 162, kills: 163, deaths: 164, gamesplayed: 165, score: 166, blocksplaced: 167,
			  balance: 168}}
			Skywars: {Steve: {coins: 169, wins: 170, kills: 171, deaths: 172, blocksbroken: 173, blocksplaced: 174}}
			SuperCredits: {Steve: {value: 175}}
			TNTRun: {Steve: {wins: 176, losses: 177, games: 178, blocksdestroyed: 179}}
			TokenManager: {Steve: {tokens: 180}}
			Vault: {Steve: {balance: 181.5, rank: admin, prefix: '&c[A]', suffix: '&f!'}}
			VotingPlugin: {Steve: {total-all: 182, total-month: 183, total-week: 184, total-daily: 185, points: 186}}
			iConomy Recreation: {Steve: {balance: 187.25}}
			killStats: {Steve: {kills: 188, deaths: 189, streak: 190, ratio: 0.75}}
			uSkyBlock: {Steve: {level: 191.5}}
			""";
	// data | Steve's stringvalue | Alex's, "-" for no row
	static final String EXPECTED = """
			player | Steve | Alex
			askyblock-level | 101 | 0
			battlelevels-score | 102 | 0
			battlelevels-deaths | 103 | 0
			battlelevels-killstreak | 104 | 0
			battlelevels-level | 105 | 0
			battlelevels-kills | 106 | 0
			battlelevels-kdr | 1.5 | 0.0
			duels-wins | 107 | -
			duels-losses | 108 | -
			eggwarsx-coins | 109 | -
			eggwarsx-wins | 110 | -
			eggwarsx-kills | 111 | -
			eggwarsx-deaths | 112 | -
			essentials-homes | [base,farm] | []
			essentials-nick | &aStevie | null
			fe-balance | &e113$ | 0
			galistener-lastvote | 14-07-2017 02:40:00 | null
			galistener-vote | 114 | 0
			islandworld-points | 115 | 0
			islandworld-level | 116 | 0
			kitbattle-deaths | 117 | -
			kitbattle-kills | 118 | -
			kitbattle-killstreak | 119 | -
			kitbattle-exp | 120 | -
			kitbattle-rank | Gold | -
			kitbattle-next_rank | Diamond | -
			neoskywars-souls | 121 | 0
			neoskywars-games | 122 | 0
			neoskywars-wins | 123 | 0
			neoskywars-kills | 124 | 0
			neoskywars-deaths | 125 | 0
			neoskywars-coins | 126 | 0
			nicky-nick | &bSteef | -
			ontime-lastlogin | 1500000001000 |
			ontime-lastvote | 1500000002000 |
			ontime-lastworld | nether | null
			ontime-monthplay | 127 | 0
			ontime-monthvotes | 128 | 0
			ontime-points | 129 | 0
			ontime-todayplay | 130 | 0
			ontime-todayvotes | 131 | 0
			ontime-totalplay | 132 | 0
			ontime-totalvotes | 133 | 0
			ontime-weekplay | 134 | 0
			ontime-weekvotes | 135 | 0
			pvp1vs1-wins | 136 | 0
			pvp1vs1-losses | 137 | 0
			pvpstats-death | 3 | 0
			pvpstats-eloscore | 138 | 0
			pvpstats-kdr | 2.25 | 0.0
			pvpstats-kills | 9 | 0
			pvpstats-maxstreak | 139 | 0
			permissionsex-prefix | &4[Admin] | null
			permissionsex-suffix | &7* | null
			playerpoints-value | 140 | 0
			referralsystem-points | 141 | 0
			referralsystem-referrals | 142 | 0
			saneeconomy-balance | $143.50 | 0
			scoreboardstats-death | 144 | 0
			scoreboardstats-kdr | 145 | 0
			scoreboardstats-kills | 146 | 0
			scoreboardstats-killstreak | 147 | 0
			scoreboardstats-mobkills | 148 | 0
			skywars-score | 149 | 0
			skywars-rank | 150 | 0
			skywars-cookloco-coins | 151 | -
			skywars-cookloco-deaths | 152 | -
			skywars-cookloco-kills | 153 | -
			skywars-cookloco-wins | 154 | -
			skywars-cookloco-played | 155 | -
			skywars-cookloco-arrow-shot | 156 | -
			skywars-cookloco-arrow-hit | 157 | -
			skywars-cookloco-blocks-broken | 158 | -
			skywars-cookloco-blocks-placed | 159 | -
			skywars-cookloco-distance-walked | 160 | -
			skywars-cookloco-time-played | 161 | -
			skywarsreloaded-wins | 162 | 0
			skywarsreloaded-kills | 163 | 0
			skywarsreloaded-deaths | 164 | 0
			skywarsreloaded-gamesplayed | 165 | 0
			skywarsreloaded-score | 166 | 0
			skywarsreloaded-blocksplaced | 167 | 0
			skywarsreloaded-balance | 168 | 0
			skywarsx-coins | 169 | -
			skywarsx-wins | 170 | -
			skywarsx-kills | 171 | -
			skywarsx-deaths | 172 | -
			skywarsx-blocksbroken | 173 | -
			skywarsx-blocksplaced | 174 | -
			supercredits-value | 175 | 0
			tntrun-wins | 176 | 0
			tntrun-losses | 177 | 0
			tntrun-games | 178 | 0
			tntrun-blocksdestroyed | 179 | 0
			tokenmanager-tokens | 180 | 0
			vault-balance | 181.5 | 0.0
			vault-rank | admin | null
			vault-prefix | &c[A] | null
			vault-suffix | &f! | null
			votingplugin-total-all | 182 | 0
			votingplugin-total-month | 183 | 0
			votingplugin-total-week | 184 | 0
			votingplugin-total-daily | 185 | 0
			votingplugin-points | 186 | 0
			iconomyrecreation-balance | 187.25 | 0.0
			killstats-kills | 188 | 0
			killstats-deaths | 189 | 0
			killstats-streak | 190 | 0
			killstats-ratio | 0.75 | 0.0
			uskyblock-level | 191.5 | 0
			localstats-blocksbreak | 3 | 0
			localstats-blocksplaced | 2 | 0
			localstats-kills | 1 | 0
			localstats-deaths | 0 | 1
			localstats-playtime | 0 | 0
			""";

	@Test
	void everyHookAnswersEachStatForAPlayerWithAndWithoutDataIntoMySql() throws Exception {
		// Starts from empty tables so rows from earlier tests can neither satisfy nor break the
		// exact map comparison.
		TestServer.dropTables();
		TestServer s = TestServer.configured("lobby");
		// This first run only generates the stats hook files; 32 are expected.
		s.run();
		File[] files = new File(s.dir.toFile(), TestServer.DATA + "stats").listFiles();
		assertEquals(32, files.length);
		for (File f : files) {
			// The multiline regex turns each line that is exactly settings-hook: false or
			// stats-...: false into true, leaving settings-perServer and any other key unchanged.
			Files.writeString(f.toPath(), Files.readString(f.toPath()).replaceAll("(?m)^(settings-hook|stats-.*): false$", "$1: true"));
		}
		// Steve breaks three blocks and places two, and death Alex Steve has Alex killed by Steve,
		// so the localstats rows expect 3, 2 and one kill for Steve and one death for Alex.
		String out = s.file("standin.yml", STANDIN).run("join Steve", "join Alex", "break Steve", "break Steve", "break Steve",
				"place Steve", "place Steve", "death Alex Steve", "wait 2");
		assertFalse(out.contains("Exception"), out);
		Map<String, String> steve = new TreeMap<>(), alex = new TreeMap<>();
		for (String line : EXPECTED.split("\n")) {
			// The limit of -1 keeps a trailing empty cell, so 'ontime-lastlogin | 1500000001000 |'
			// splits into the key, Steve's value and an empty string for Alex; the optional space
			// lets that bare trailing bar match.
			String[] c = line.split(" \\| ?", -1);
			// The header line becomes the <player> key, so each player's expected rows include his
			// own name.
			steve.put("<" + c[0] + ">", c[1]);
			// A '-' keeps the key out of Alex's map entirely, so the comparison also requires that
			// no row exists for it.
			if (!c[2].equals("-")) {
				alex.put("<" + c[0] + ">", c[2]);
			}
		}
		assertEquals(steve, synced("Steve"));
		assertEquals(alex, synced("Alex"));
	}

	/**
	 * Reads the player's data and stringvalue columns and splits each returned row once on ' | ',
	 * so a value containing that separator stays whole; a row with nothing after the key maps to
	 * an empty string.
	 */
	static Map<String, String> synced(String player) throws Exception {
		Map<String, String> rows = new TreeMap<>();
		for (String row : TestServer.rows("SELECT data, stringvalue FROM superstats_general WHERE uuid = ?", TestServer.uuid(player))) {
			String[] c = row.split(" \\| ", 2);
			rows.put(c[0], c.length > 1 ? c[1] : "");
		}
		return rows;
	}
}
