/*
 * Stores player statistics in two MySQL tables that share one JDBC connection: a general table
 * keyed by stat name and player UUID, and a server table that adds a server column. The
 * constructor reads connection settings from the plugin config and opens the connection, and the
 * read and write methods call checkConnection first to reopen it if it is null or closed.
 * Server-scoped writes go through replace, which fills a multi-statement SQL template so that one
 * call writes both tables, while general-only writes bind parameters directly. Each method closes
 * its own statement and result set in cleanup, and logs or prints SQL errors instead of throwing
 * them.
 */
package com.solnorex.superstats.Storage;

import com.solnorex.superstats.CoreUtils;
import com.solnorex.superstats.SuperStats;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public class DMYSQL implements CoreData {

	/**
	 * The one connection used by every query; MYSQLConnection replaces it when it is null or
	 * closed.
	 */
	private Connection con;
	private String host;
	private String database;
	private String username;
	private String password;
	private int port;
	/**
	 * Built in the constructor from the table prefix plus a _general or _server suffix, and put
	 * straight into the SQL text rather than bound as parameters.
	 */
	private String tableGeneral;
	private String tableServer;
	private SuperStats plugin;
	/**
	 * Value placeholders that replace turns into JDBC parameters; <tserver> and <tgeneral> are
	 * left out because replace substitutes them as text before this pattern runs.
	 */
	private static final Pattern TOKENS = Pattern.compile("<(data|name|uuid|server|value|stringvalue|time)>");

	/**
	 * Empty or missing settings are only logged, so construction always goes on to the connection
	 * attempt. A failed attempt leaves con null, and later calls retry through checkConnection.
	 */
	public DMYSQL(SuperStats plugin,String table) {

		this.plugin = plugin;
		plugin.getLog().info("Data set to MySQL");
		host = plugin.config.getString("dataStorage.host");
		
		if (host == null || host.equals(""))
			plugin.getLog().info("DMYSQL() - host nulo");
			
		port = plugin.config.getInt("dataStorage.port");
		
		database = plugin.config.getString("dataStorage.database");
		if (database == null || database.equals(""))
			plugin.getLog().info("DMYSQL() - database nulo");
			
		username =plugin.config.getString("dataStorage.username");
		if (username == null || username.equals(""))
			plugin.getLog().info("DMYSQL() - username nulo");
			
		password = plugin.config.getString("dataStorage.password");
		if (password == null || password.equals(""))
			plugin.getLog().info("DMYSQL() - password nulo");

		// For the prefix superstats passed by Data, these become superstats_general and
		// superstats_server.
		tableGeneral = table + "_general";
		tableServer = table + "_server";
			
		try {
			MYSQLConnection();
		}  catch (SQLException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Opens a connection only when none is open, so repeated calls cost little. The URL turns on
	 * multi-statement queries, which the server overloads of insert and update need to run two
	 * statements in one executeUpdate. Connection and driver failures are logged here rather than
	 * thrown, and con keeps its old value.
	 */
	public void MYSQLConnection() throws SQLException {
		
		if (con == null || con.isClosed()) {
			try {
				// Loads the driver class so DriverManager can find it; if the class is absent, the
				// ClassNotFoundException branch logs and no connection is made.
				Class.forName("com.mysql.jdbc.Driver");
				con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReConnect=true&allowMultiQueries=true", username, password);	
			}catch (SQLException e) {
				plugin.getLog().error("MySQL exception on initialize: " + e.getMessage());
			} catch (ClassNotFoundException e) {
				plugin.getLog().error("You need the MySQL JBDC library.");
			}
		}
	}
	/**
	 * Closes the result set before the statement, each in its own try, so a failure on one still
	 * lets the other close; either argument may be null.
	 */
	protected void cleanup(ResultSet rs, PreparedStatement st) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e1) {
				plugin.getLog().error("SQLException on cleanup.");
			}
		}
		if (st != null) {
			try {
				st.close();
			} catch (SQLException e1) {
				plugin.getLog().error("SQLException on cleanup.");
			}
		}
	}
	/**
	 * Same as the PreparedStatement overload, for plain statements such as the one build uses.
	 */
	protected void cleanup(ResultSet rs, Statement st) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e1) {
				plugin.getLog().error("SQLException on cleanup.");
			}
		}
		if (st != null) {
			try {
				st.close();
			} catch (SQLException e1) {
				plugin.getLog().error("SQLException on cleanup.");
			}
		}
	}
	
	@Override
	public boolean destroy() {
				
		return false;
	}

	/**
	 * True when at least one server-table row matches the stat, player and server; a SQL error is
	 * logged and gives false.
	 */
	@Override
	public boolean checkData(String uuid, String server, String data) {
		checkConnection();
		PreparedStatement st = null;
		ResultSet rs = null;
		boolean exists = false;
		try {
			st = con.prepareStatement("SELECT data FROM " + tableServer + " WHERE data=? AND uuid=? AND server=?;");
			st.setString(1, data);		
			st.setString(2, uuid);
			st.setString(3, server);
			rs = st.executeQuery();
			if (rs != null && rs.next())
				exists = true;
		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement checkdata server.");
		}
		finally {
			cleanup(rs,st);
		}

		return exists;
	}
	/**
	 * General-table counterpart; here a SQL error is not logged and gives false.
	 */
	@Override
	public boolean checkData(String uuid, String data) {
		checkConnection();
		PreparedStatement st = null;
		ResultSet rs = null;
		boolean exists = false;
		
		try {
			st = con.prepareStatement("SELECT data FROM " + tableGeneral + " WHERE data=? AND uuid=?;");
			st.setString(1, data);		
			st.setString(2, uuid);
			rs = st.executeQuery();
			if (rs != null && rs.next())
				exists = true;
		} catch (SQLException e) {
			exists = false;	
		}
		finally {
			cleanup(rs,st);
		}
		return exists;
	}
	/**
	 * Creates both tables if they are missing; the server table has the same columns plus server.
	 * value holds the numeric form used for ordering and summing, and stringvalue holds the text
	 * the getters return. It returns false whether or not creation works.
	 */
	@Override
	public boolean build() {
	
		plugin.getLog().info("Creating table " + tableGeneral + " and " + tableServer);
		
		Statement st = null;
		try {
			st = con.createStatement();
			st.executeUpdate("CREATE TABLE IF NOT EXISTS " + tableGeneral + " (id int(64) NOT NULL AUTO_INCREMENT PRIMARY KEY, "+
			"data varchar(60),"+
			"name varchar(40),"+
			"uuid varchar(40),"+
			"value bigint(20),"+
			"stringvalue varchar(40),"+
			"time bigint(20))"
			);
			
			st.executeUpdate("CREATE TABLE IF NOT EXISTS " + tableServer + " (id int(64) NOT NULL AUTO_INCREMENT PRIMARY KEY, "+
			"data varchar(60),"+
			"name varchar(40),"+
			"uuid varchar(40),"+
			"server varchar(40),"+
			"value bigint(20),"+
			"stringvalue varchar(40),"+
			"time bigint(20))"
			);
		
	
		
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// There is only a statement to close, hence null for the result set.
			cleanup(null,st);
		}
		
		return false;
	}
	/**
	 * Counts the storage as present when a SELECT on the general table runs without a
	 * SQLException; the server table is not queried. No checkConnection call is made, so it uses
	 * the connection the constructor opened.
	 */
	@Override
	public boolean checkStorage() {
		PreparedStatement st = null;
		ResultSet rs = null;
		boolean exists = false;
	
		try {
			st = con.prepareStatement("SELECT * FROM " + tableGeneral);
			rs = st.executeQuery();
			exists = true;
			plugin.getLog().info("&7Loaded database");
		} catch (SQLException e) {
			exists = false;

			plugin.getLog().info("&7The table " + tableGeneral + " and " + tableServer  + " does not exist");
		}
		finally {
			cleanup(rs,st);
		}
		return exists;
	}

	// Puts the table names into the SQL templates and binds each value token, in the order it appears, as a parameter
	private PreparedStatement replace(String message,String tserver,String tgeneral,String data,String name,String uuid,String server,String value,String stringvalue,long time) throws SQLException{
		
		// Table names are spliced in as text because JDBC parameters can stand only for values,
		// not identifiers.
		message = message.replaceAll("<tserver>", tserver);
		message = message.replaceAll("<tgeneral>", tgeneral);
		// Maps each token to its value; time stays a Long so that setObject sends it as a number.
		Map<String,Object> values = new HashMap<String, Object>();
		values.put("<data>", data);
		values.put("<name>", name);
		values.put("<uuid>", uuid);
		values.put("<server>", server);
		values.put("<value>", value);
		values.put("<stringvalue>", stringvalue);
		values.put("<time>", time);
		// Scanning left to right adds one parameter for each occurrence, so a repeated token gets
		// its own ? each time, as <data> does three times in the server insert. Example: "WHERE
		// data = <data> AND uuid = <uuid>" yields params [data, uuid] and the SQL "WHERE data = ?
		// AND uuid = ?".
		Matcher tokens = TOKENS.matcher(message);
		List<Object> params = new ArrayList<Object>();
		while (tokens.find())
			params.add(values.get(tokens.group()));
		// replaceAll resets the matcher and turns every token into ?, in the same order as params.
		PreparedStatement st = con.prepareStatement(tokens.replaceAll("?"));
		// Parameter indexes are 1-based, hence i + 1; <value> is bound as the string the caller
		// passed.
		for (int i = 0; i < params.size(); i++)
			st.setObject(i + 1, params.get(i));
	
	return st;
	}
	
	/**
	 * Writes a server row and, only when the general table has no row yet for this stat and
	 * player, a matching general row, both in one multi-statement call. That general row takes the
	 * value of this first insert; update with a server later recomputes it as a sum.
	 */
	@Override
	public void insert(Player player, String server, String data, String value) {
		checkConnection();	
		PreparedStatement st = null;
		ResultSet rs = null;
		
		try {
			if (CoreUtils.isinteger(value)) {			
				// FROM dual with WHERE NOT EXISTS makes the second INSERT add nothing when a
				// general row for this stat and player already exists, so inserts from several
				// servers leave a single general row.
				String query = "INSERT INTO <tserver> (data,name,uuid,server,value,stringvalue,time) VALUES (<data>,<name>,<uuid>,<server>,<value>,<stringvalue>,<time>); "+
				"INSERT INTO <tgeneral> (data,name,uuid,value,stringvalue,time) SELECT <data>,<name>,<uuid>,<value>,<stringvalue>,<time> FROM dual WHERE NOT EXISTS (SELECT data,uuid FROM <tgeneral> WHERE data = <data> AND uuid = <uuid>)LIMIT 1";
				// value is passed twice, once for the numeric column and once for stringvalue.
				st = replace(query, tableServer, tableGeneral, data, player.getName(), player.getUniqueId().toString(), server, value, value, System.currentTimeMillis());
				st.executeUpdate();
				
			} else {
				// The literal 0 takes the place of <value>, so non-numeric text keeps value at 0
				// and is stored only in stringvalue.
				String query = "INSERT INTO <tserver> (data,name,uuid,server,value,stringvalue,time) VALUES (<data>,<name>,<uuid>,<server>,0,<stringvalue>,<time>); "+
				"INSERT INTO <tgeneral> (data,name,uuid,value,stringvalue,time) SELECT <data>,<name>,<uuid>,0,<stringvalue>,<time> FROM dual WHERE NOT EXISTS (SELECT data,uuid FROM <tgeneral> WHERE data = <data> AND uuid = <uuid>)LIMIT 1";
				st = replace(query, tableServer, tableGeneral, data, player.getName(), player.getUniqueId().toString(), server, value, value, System.currentTimeMillis());
				st.executeUpdate();	
			}

		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement insert server: " + data);
			e.printStackTrace();
		} finally {
			cleanup(rs,st);
		}	
	}

	/**
	 * Overwrites this server's row. For numeric values it then sets the general row's value and
	 * stringvalue to the sum of value over all server rows for the stat and player. Example: 5 on
	 * one server and 7 on another give a general value of 12 and a stringvalue of "12". A
	 * non-numeric value sets the general value to 0 and copies the text. If no row matches,
	 * nothing is written.
	 */
	@Override
	public void update(Player player, String server, String data, String value) {
		
			checkConnection();
			// An empty or null stat name is only logged; the update still runs.
			if (data == null || data.equals(""))
				plugin.getLog().info("update() - Data malo");	
		
			PreparedStatement st = null;
			ResultSet rs = null;
			try {
				if (CoreUtils.isinteger(value)) {
								
					String query = "UPDATE <tserver> SET name=<name>, value=<value>, stringvalue=<stringvalue>, time=<time> "+ 
					"WHERE data=<data> AND uuid=<uuid> AND server=<server>; "+
					"UPDATE <tgeneral> SET name=<name>, value=(SELECT SUM(value) FROM <tserver> WHERE data = <data> AND uuid = <uuid>), stringvalue=(SELECT SUM(value) FROM <tserver> WHERE data = <data> AND uuid = <uuid>), time=<time> WHERE data=<data> AND uuid=<uuid>";
		
					st = replace(query, tableServer, tableGeneral, data, player.getName(), player.getUniqueId().toString(), server, value, value, System.currentTimeMillis());
					st.executeUpdate();
				} else {
					String query = "UPDATE <tserver> SET name=<name>, value=0, stringvalue=<stringvalue>, time=<time> "+ 
					"WHERE data=<data> AND uuid=<uuid> AND server=<server>; "+
					"UPDATE <tgeneral> SET name=<name>, value=0, stringvalue=<stringvalue>, time=<time> WHERE data=<data> AND uuid=<uuid>";
				
					st = replace(query, tableServer, tableGeneral, data, player.getName(), player.getUniqueId().toString(), server, value, value, System.currentTimeMillis());
					st.executeUpdate();
				
				}
			} catch (SQLException e) {
				plugin.getLog().error("Could not create getter statement update server: " + data);
				e.printStackTrace();
			} finally {
				cleanup(rs,st);
			}
	}

	
	/**
	 * Writes a general row directly with no existence check here, so each call adds a row.
	 */
	@Override
	public void insert(Player player, String data, String value) {
		checkConnection();
		PreparedStatement st = null;
		ResultSet rs = null;
		
		try{
			st = con.prepareStatement("INSERT INTO " + tableGeneral + " (data,name,uuid,value,stringvalue,time) VALUES (?,?,?,?,?,?)");
			st.setString(1, data);
			st.setString(2, player.getName());
			st.setString(3, player.getUniqueId().toString());
			// Numeric text is stored as a long for ordering and also kept as the original string;
			// other text gets 0 in value.
			if (CoreUtils.isinteger(value)) {
				st.setLong(4, CoreUtils.integerValue(value));
				st.setString(5, value);
			} else {
				st.setLong(4, 0);
				st.setString(5, value);
			}
			st.setLong(6, System.currentTimeMillis());
			st.executeUpdate();	
		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement insert general: " + data);
			e.printStackTrace();
		} finally {
			cleanup(rs,st);
		}

	}

	/**
	 * Changes only the general row; server rows are untouched, so a later update with a server
	 * replaces this value with the server sum.
	 */
	@Override
	public void update(Player player, String data, String value) {
		checkConnection();
		if (data == null || data.equals(""))
			plugin.getLog().info("update() - Data malo");
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement("UPDATE " + tableGeneral + " SET name=?, value=?, stringvalue=?, time=? WHERE data=? AND uuid=?");
			st.setString(1, player.getName());
			if (CoreUtils.isinteger(value)) {
				st.setLong(2, CoreUtils.integerValue(value));
				st.setString(3, value);
			} else {
				st.setLong(2, 0);
				st.setString(3, value);
			}
			st.setLong(4, System.currentTimeMillis());
			st.setString(5, data);
			st.setString(6, player.getUniqueId().toString());
			st.executeUpdate();
		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement update general: " + data);
			e.printStackTrace();
		} finally {
			cleanup(rs,st);
		}
	}

	/**
	 * Returns the stringvalue of the first matching server row, or a single space when data is
	 * empty, nothing matches or the query fails.
	 */
	@Override
	public String getData(String data, String server, String uuid) {
		checkConnection();
		
		if (data == null || data.equals("")) {
			plugin.getLog().info("getData() - data malo");
			return " ";
		}
		
		PreparedStatement st = null;
		ResultSet rs = null;
		String dataStr = " ";
		try {
			st = con.prepareStatement("SELECT stringvalue FROM " + tableServer + " WHERE data=? AND uuid=? AND server=?;");
			st.setString(1, data);
			st.setString(2, uuid);
			st.setString(3, server);
			rs = st.executeQuery();
			if (rs != null && rs.next()) {
				dataStr = rs.getString("stringvalue");						
			}
		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement getdata server.");
		}
		finally {
			cleanup(rs,st);
		}
		return dataStr;
	}
	
	/**
	 * General-table counterpart, with the same single-space result on empty data, no match or
	 * error.
	 */
	@Override
	public String getData(String data, String uuid) {
		checkConnection();
		
		if (data == null || data.equals("")) {
			plugin.getLog().info("getData() - data malo");
			return " ";
		}
		
		PreparedStatement st = null;
		ResultSet rs = null;
		String dataStr = " ";
		try {
			st = con.prepareStatement("SELECT stringvalue FROM " + tableGeneral + " WHERE data=? AND uuid=?;");
			st.setString(1, data);
			st.setString(2, uuid);
			rs = st.executeQuery();
			if (rs != null && rs.next()) {
				dataStr = rs.getString("stringvalue");						
			}
		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement getdata general.");
		}
		finally {
			cleanup(rs,st);
		}
		return dataStr;
	}

	/**
	 * Combines a stat across the server rows at read time instead of reading the general row, and
	 * skips rows whose server is "all". Example: a=3, b=4 and all=10 give "7"; if the last row
	 * read held "abc" instead, that text is returned as is. With no qualifying rows the result is
	 * a single space.
	 */
	@Override
	public String getDatas(String data, String uuid) {
		checkConnection();
		String dataStr = " ";
		
		if (data == null || data.equals("")) {
			plugin.getLog().info("getData() - data malo");
			return dataStr;	
		}
		
		PreparedStatement st = null;
		ResultSet rs = null;
		boolean isinteger = false;
		// A long holds the running total of the numeric values.
		long value = 0;
		try {
			st = con.prepareStatement("SELECT stringvalue, server FROM " + tableServer + " WHERE data=? AND uuid=?;");
			st.setString(1, data);
			st.setString(2, uuid);
			rs = st.executeQuery();
			if (rs != null) {
				// Sum the values of every server except "all"; the last row decides whether the result is numeric
				while (rs.next()) {
					if (!rs.getString("server").equalsIgnoreCase("all")) {
						dataStr = rs.getString("stringvalue");
						if (CoreUtils.isinteger(dataStr)) {					
							isinteger = true;
							value += CoreUtils.integerValue(dataStr);
						} else {
							isinteger = false;
						}
					}
				}
				if(isinteger)
					dataStr = String.valueOf(value);
			}
			
		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement.");
		}
		finally {
			cleanup(rs,st);
		}
		
		return dataStr;
	}

	/**
	 * Reopens the shared connection when it is null or closed; a SQLException from isClosed is
	 * printed, and a failed reopen leaves con as it was.
	 */
	public void checkConnection() {
		try {
			if (con == null || con.isClosed()) {
				MYSQLConnection();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the row at a 1-based rank by descending numeric value as a map with the keys name
	 * and value. Position 1 becomes LIMIT 0,1, the top row; position 3 becomes LIMIT 2,1. A
	 * position of 0 or less gives a negative offset that MySQL rejects, so the error is logged and
	 * the map is empty, as it is for an empty stat name.
	 */
	@Override
	public Map<String, String> getDataTop(String data, int position) {
		checkConnection();
		Map<String,String> list = new HashMap<String, String>();
		if (data == null || data.equals("")) {
			plugin.getLog().info("getData() - data malo");
			return list;	
		}
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement("SELECT name,stringvalue FROM " + tableGeneral + " WHERE data=? ORDER BY value DESC LIMIT ?,?;");
			st.setString(1, data);
			st.setInt(2, position-1);
			st.setInt(3, 1);
			rs = st.executeQuery();
			if (rs != null && rs.next()) {
								
				list.put("name", rs.getString("name"));
				list.put("value", rs.getString("stringvalue"));
						
			}	
			
			// A rank past the last row leaves the map empty, so both keys are filled with a single
			// space instead.
			if (list.isEmpty()) {
				list.put("name", " ");
				list.put("value", " ");
			} else if (list.size()<= 0) {
				list.put("name", " ");
				list.put("value", " ");
			}
			
		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement getdatatop general.");
		}
		finally {
			cleanup(rs,st);
		}
		return list;
	}

	/**
	 * Same ranking limited to one server's rows; the binding indexes shift because server is the
	 * second parameter.
	 */
	@Override
	public Map<String, String> getDataTop(String data, int position,
			String server) {
		checkConnection();
		Map<String,String> list = new HashMap<String, String>();
		if (data == null || data.equals("")) {
			plugin.getLog().info("getData() - data malo");
			return list;	
		}
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement("SELECT name,stringvalue FROM " + tableServer + " WHERE data=? AND server=? ORDER BY value DESC LIMIT ?,?;");
			st.setString(1, data);
			st.setString(2, server);
			st.setInt(3, position-1);
			st.setInt(4, 1);
			rs = st.executeQuery();
			if (rs != null && rs.next()) {
								
				list.put("name", rs.getString("name"));
				list.put("value", rs.getString("stringvalue"));
						
			}	
			
			if (list.isEmpty()) {
				list.put("name", " ");
				list.put("value", " ");
			} else if (list.size()<= 0) {
				list.put("name", " ");
				list.put("value", " ");
			}
			
		} catch (SQLException e) {
			plugin.getLog().error("Could not create getter statement getdatatop server.");
		}
		finally {
			cleanup(rs,st);
		}
		return list;
	}
	
}
