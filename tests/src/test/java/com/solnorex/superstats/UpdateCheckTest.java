/*
 * Runs a server whose HTTP proxy points at a local HttpServer, which answers each request to
 * /api/general.php with a chosen version. Each test then checks the start-up log, the message an
 * operator gets on joining and the requests made. The requests and joined fields are filled by the
 * handler thread and by the run's edit callback. The second test calls run twice on one instance,
 * so its counts add up across both runs.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class UpdateCheckTest {
	/**
	 * Each request as its method and body, added from the HTTP server's thread and read by the
	 * test.
	 */
	final List<String> requests = new CopyOnWriteArrayList<>();
	/**
	 * Completed with true once the server has handled "op Steve" and "join Steve".
	 */
	final CompletableFuture<Boolean> joined = new CompletableFuture<>();

	/** Runs a server whose resource API answers version, with update-check as given. */
	String run(String version, boolean check) throws Exception {
		// Port 0 takes any free port, which is read back for the proxy setting.
		HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		api.createContext("/api/general.php", ex -> {
			// The first request, the start-up check, is recorded at once. Any later one holds the
			// handler until joined completes, or until 10 seconds pass with false, and is then
			// marked.
			String request = ex.getRequestMethod() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// the join's check is answered once the server has gone on past the join
			requests.add(requests.isEmpty() || joined.completeOnTimeout(false, 10, TimeUnit.SECONDS).join() ? request : request + " (the join waited)");
			byte[] answer = (version + "\n").getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, answer.length);
			ex.getResponseBody().write(answer);
			ex.close();
		});
		api.start();
		try {
			TestServer s = TestServer.configured("lobby");
			s.file(TestServer.DATA + "config.yml", s.read(TestServer.DATA + "config.yml").replace("update-check: false", "update-check: " + check));
			// With the proxy set, the plugin's plain-http requests reach this local server.
			s.jvm.addAll(List.of("-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + api.getAddress().getPort()));
			// Alex is not an operator, so his join should make no request and get no message.
			return s.run(new String[] {"op Steve", "join Steve"}, () -> joined.complete(true), "join Alex", check ? "wait 6.5" : "");
		} finally {
			// Stops the API at once, even when the run fails.
			api.stop(0);
		}
	}

	@Test
	void anotherVersionIsLoggedAtStartAndSentToAnOperatorWhoJoins() throws Exception {
		// A version other than the running one counts as an update.
		String out = run("2.0", true);
		assertTrue(out.contains("§d[§7§lSuperStats§d]§7 There is a resource update avaliable for SuperStats. Please update to recieve latest version.§7\n"), out);
		assertTrue(out.contains("[to Steve] §d[§7§lSuperStats§d]§7 §7Update avaliable for SuperStats. Please update to recieve latest version.\n"), out);
		assertFalse(out.contains("[to Alex]"), out);
		// One request at start-up and one for the operator's join, both answered without the join
		// waiting.
		assertEquals(2, requests.size(), requests.toString());
		requests.forEach(r -> assertTrue(r.startsWith("POST ") && r.endsWith("resource=43594"), r));
	}

	@Test
	void sameVersionIsUpToDateAndNothingIsAskedWithoutUpdateCheck() throws Exception {
		String out = run("1.0", true);
		assertTrue(out.contains("§d[§7§lSuperStats§d]§7 Plugin is up to date.§7\n"), out);
		assertFalse(out.contains("[to Steve]"), out);
		assertEquals(2, requests.size(), requests.toString());
		// With update-check false, the count stays at 2 from the first run, so this run asked
		// nothing.
		out = run("2.0", false);
		assertFalse(out.contains("update"), out);
		assertEquals(2, requests.size(), requests.toString());
	}
}
