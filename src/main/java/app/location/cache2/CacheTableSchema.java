package app.location.cache2;

import db.DbConnection;

/**
 * Creates the small offline cache table if it does not exist yet.
 */
public class CacheTableSchema {
    /**
     * Runs the CREATE TABLE IF NOT EXISTS statement on the connection; an existing LCL table is
     * left as it is.
     */
    public static void createTable(DbConnection database) {
        database.createTable("CREATE TABLE IF NOT EXISTS LCL ( id LONG PRIMARY KEY, main INTEGER, lat INTEGER, lng INTEGER, acc INTEGER, conf INTEGER, nb VARCHAR, timestamp LONG, frequency INTEGER DEFAULT 0);");
    }
}
