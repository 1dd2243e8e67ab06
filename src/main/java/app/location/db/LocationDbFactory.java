/*
 * Returns one LocationDbHelper per database name, kept in a static map for the life of the
 * process, so later opens of that name share it and their dbVersion is ignored; the map has no
 * locking.
 */
package app.location.db;

import db.DbConnection;
import db.DbOpener;

import java.util.HashMap;
import java.util.Map;

public class LocationDbFactory implements DbOpener{
	private static Map<String,DbConnection> instances = new HashMap<String, DbConnection>();
	@Override
	public DbConnection open(String dbName, int dbVersion) {
		if (instances.containsKey(dbName)) {
			return instances.get(dbName);
		} else {
			LocationDbHelper helper = new LocationDbHelper(dbName, dbVersion);
			instances.put(dbName, helper);
			return helper;
		}
	}
}
