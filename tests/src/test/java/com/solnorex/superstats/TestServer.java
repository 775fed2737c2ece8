package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * A server folder with the built SuperStats.jar in plugins/, run by the stand-in server with console
 * lines on its input, and the MariaDB database that .ci/run sets up.
 */
class TestServer {
	static final String DATA = "plugins/SuperStats/";
	static final String DB = System.getProperty("db", "superstats");
	final Path dir;
	final List<String> jvm = new ArrayList<>();

	TestServer() throws IOException {
		dir = Files.createTempDirectory("server");
		Files.createDirectories(dir.resolve("plugins"));
		Files.copy(Paths.get(System.getProperty("plugin.jar")), dir.resolve("plugins/SuperStats.jar"));
		jvm.add("-Duser.timezone=UTC");
	}

	static void dropTables() throws SQLException {
		sql("DROP TABLE IF EXISTS superstats_general, superstats_server");
	}

	/** A server whose config.yml names it and points it at the test database. */
	static TestServer configured(String name) throws IOException {
		return new TestServer().file(DATA + "config.yml", "server-name: " + name + "\nupdate-check: false\n"
				+ "dataStorage:\n  enable: true\n  host: localhost\n  port: 3306\n  database: " + DB + "\n"
				+ "  username: superstats\n  password: superstats\n");
	}

	TestServer file(String path, String text) throws IOException {
		Path p = dir.resolve(path);
		Files.createDirectories(p.getParent());
		Files.write(p, text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/** Turns a hook on in stats/NAME.yml with the given stats. */
	TestServer hook(String name, boolean perServer, String... stats) throws IOException {
		StringBuilder yml = new StringBuilder("settings-hook: true\nsettings-perServer: " + perServer + "\n");
		for (String stat : stats) {
			yml.append("stats-").append(stat).append(": true\n");
		}
		return file(DATA + "stats/" + name + ".yml", yml.toString());
	}

	String read(String path) throws IOException {
		return new String(Files.readAllBytes(dir.resolve(path)), StandardCharsets.UTF_8);
	}

	/** Writes plugins/NAME.jar holding the given classes and a plugin.yml. */
	TestServer jar(String path, String pluginYml, Class<?>... classes) throws IOException {
		Files.createDirectories(dir.resolve(path).getParent());
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(dir.resolve(path)))) {
			if (pluginYml != null) {
				out.putNextEntry(new JarEntry("plugin.yml"));
				out.write(pluginYml.getBytes(StandardCharsets.UTF_8));
			}
			for (Class<?> c : classes) {
				String name = c.getName().replace('.', '/') + ".class";
				out.putNextEntry(new JarEntry(name));
				try (InputStream in = c.getClassLoader().getResourceAsStream(name)) {
					in.transferTo(out);
				}
			}
		}
		return this;
	}

	/** Runs the server over these console lines to its end and answers all it printed. */
	String run(String... lines) throws Exception {
		return run(lines, () -> null);
	}

	/**
	 * Like run, but once the server has handled the lines before, calls edit (to change its files, say), then goes on with the lines
	 * after; a "#edit" line among them calls edit again the same way.
	 */
	String run(String[] before, Callable<?> edit, String... after) throws Exception {
		Process p = start();
		OutputStream in = p.getOutputStream();
		BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
		StringWriter out = new StringWriter();
		String[] parts = (String.join("\n", before) + "\n#edit\n" + String.join("\n", after) + "\nstop\n").split("(?<=#edit\n)");
		for (int i = 0; i < parts.length - 1; i++) {
			in.write(parts[i].getBytes(StandardCharsets.UTF_8));
			in.flush();
			for (String line; (line = reader.readLine()) != null; out.append(line).append('\n')) {
				if (line.endsWith("Unknown command: #edit")) {
					out.append(line, 0, line.length() - 22);
					break;
				}
			}
			edit.call();
		}
		try (in) {
			in.write(parts[parts.length - 1].getBytes(StandardCharsets.UTF_8));
		} catch (IOException stopped) {
			// the server may stop before it has read every line
		}
		reader.transferTo(out);
		return end(p, out.toString());
	}

	private Process start() throws IOException {
		List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString()));
		cmd.addAll(jvm);
		cmd.addAll(List.of("-jar", System.getProperty("server.jar")));
		return new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
	}

	private static String end(Process p, String out) throws InterruptedException {
		assertTrue(p.waitFor(120, TimeUnit.SECONDS), out);
		assertEquals(0, p.exitValue(), out);
		return out;
	}

	static Connection db() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/" + DB + "?useSSL=false", "superstats", "superstats");
	}

	static void sql(String sql) throws SQLException {
		try (Connection c = db()) {
			c.createStatement().executeUpdate(sql);
		}
	}

	/** Each row of the query as its columns joined by " | ". */
	static List<String> rows(String sql, Object... params) throws SQLException {
		List<String> rows = new ArrayList<>();
		try (Connection c = db(); PreparedStatement st = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				st.setObject(i + 1, params[i]);
			}
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				List<String> cols = new ArrayList<>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					cols.add(rs.getString(i));
				}
				rows.add(String.join(" | ", cols));
			}
		}
		return rows;
	}

	/** The offline-mode UUID the stand-in server gives a player. */
	static String uuid(String name) {
		return standin.StandIns.uuid(name).toString();
	}
}
