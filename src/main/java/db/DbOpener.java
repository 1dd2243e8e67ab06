/*
 * Factory contract that opens a DbConnection for a database name and version.
 */
package db;

public interface DbOpener {
  DbConnection open(String dbName, int dbVersion);
}
