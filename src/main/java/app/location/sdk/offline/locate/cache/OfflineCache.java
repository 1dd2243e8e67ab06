package app.location.sdk.offline.locate.cache;

import app.core.SdkCore;
import app.location.sdk.offline.util.OfflineKeys;
import db.DbConnection;
import db.DbUpgradeListener;
import db.RowCursor;
import location.config.LocationManager2;
import offline.locate.CellInfo2;
import offline.locate.WifiEntry;
import offline.locate.WifiScanSet;
import util.log.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The offline location data on the device, in the database "offline_locate.db": per cell key hash
 * (table cell) and per Wi-Fi mac key (table wifi) the encoded position (x goes to the fix's
 * longitude, y to its latitude, see OfflineEngine), the radius or accuracy in metres, the
 * confidence (0-100), when the row came and when a locate last used it. A row that a good online
 * fix proves wrong is marked corrected, its confidence dropped to 0, and no longer locates. Use
 * times are kept in memory and written by commit.
 */
public class OfflineCache {

    private static final String[] COLUMNS = {"x", "y", "radius", "conf", "created", "used", "corrected"};

    private static volatile OfflineCache instance;

    private final Set<Long> usedCells = new LinkedHashSet<>();
    private final Set<Long> usedWifis = new LinkedHashSet<>();
    private DbConnection database;

    public static OfflineCache getInstance() {
        if (instance == null) {
            synchronized (OfflineCache.class) {
                if (instance == null) {
                    instance = new OfflineCache();
                }
            }
        }
        return instance;
    }

    private OfflineCache() {
        database = SdkCore.getDatabaseFactory().open("offline_locate.db", 1);
        database.setUpgradeListener(new DbUpgradeListener() {
            @Override
            public void onUpgrade(int oldVersion, int newVersion) {
            }

            @Override
            public void onDowngrade(int oldVersion, int newVersion) {
            }

            @Override
            public void onCreate() {
                for (String table : new String[]{"cell", "wifi"}) {
                    database.createTable("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY, x INTEGER,"
                            + " y INTEGER, radius INTEGER, conf INTEGER, created INTEGER, used INTEGER,"
                            + " corrected INTEGER DEFAULT 0)");
                }
            }
        });
    }

    /**
     * The cell row for the key; hasCell is false when there is none. The cell's x and y come back
     * in lac and cellId, its radius in signalStrength.
     */
    public synchronized CellInfo2 queryCell(String key, long keyHash) {
        RowCursor row = null;
        try {
            row = database.query("cell", COLUMNS, "id = ?", new String[]{String.valueOf(keyHash)}, null, null);
            if (row != null && row.moveToFirst()) {
                CellInfo2 cell = new CellInfo2(true, key, row.getLong(4), row.getInt(1), row.getInt(0),
                        row.getInt(2), row.getInt(3));
                cell.lastUpdated = row.getLong(5);
                cell.corrected = row.getInt(6) == 1;
                return cell;
            }
        } catch (Throwable e) {
            LogUtil.errorWithTrace("offcache", e);
        } finally {
            if (row != null) {
                row.close();
            }
        }
        return new CellInfo2(false, key, 0, 0, 0, 0, 0);
    }

    /**
     * Fills the scan's entries found among the comma-separated mac keys. Each usable match (not
     * corrected, confidence over 60) counts in matchCount and goes into macKeys as
     * "x:y:accuracy:rssi;", the form OfflineEngine.locateWifi reads.
     */
    public synchronized void queryWifi(String macKeys, WifiScanSet scan) {
        if (macKeys == null || macKeys.isEmpty()) {
            return;
        }
        String[] keys = macKeys.split(",");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        RowCursor row = null;
        try {
            row = database.query("wifi", new String[]{"id", "x", "y", "radius", "conf", "used", "corrected"},
                    "id IN (" + marks + ")", keys, null, null);
            if (row != null && row.moveToFirst()) {
                while (!row.isAfterLast()) {
                    WifiEntry entry = scan.wifiMap.get(row.getLong(0));
                    if (entry != null) {
                        entry.latRaw = row.getInt(1);
                        entry.lngRaw = row.getInt(2);
                        entry.accuracy = row.getInt(3);
                        entry.confidence = row.getInt(4);
                        entry.time = row.getLong(5);
                        entry.corrected = row.getInt(6) == 1;
                        entry.valid = true;
                        if (!entry.corrected && entry.confidence > 60) {
                            scan.matchCount++;
                            scan.macKeys.append(entry.latRaw).append(':').append(entry.lngRaw).append(':')
                                    .append((int) entry.accuracy).append(':').append(entry.rssi).append(';');
                        }
                    }
                    row.moveToNext();
                }
            }
        } catch (Throwable e) {
            LogUtil.errorWithTrace("offcache", e);
        } finally {
            if (row != null) {
                row.close();
            }
        }
    }

    /**
     * Stores a downloaded row: table "cell" (key: a cell key) or "wifi" (key: a mac key).
     */
    public synchronized void store(String table, String key, int x, int y, int radius, int confidence) {
        long id = "cell".equals(table) ? OfflineKeys.keyHash(key) : Long.parseLong(key);
        long now = SdkCore.getClock().currentTimeMillis();
        database.execSQLWithArgs("INSERT OR REPLACE INTO " + ("cell".equals(table) ? "cell" : "wifi")
                        + " (id, x, y, radius, conf, created, used, corrected) VALUES (?, ?, ?, ?, ?, ?, ?, 0)",
                new Object[]{id, x, y, radius, confidence, now, now});
    }

    public synchronized void saveCell(CellInfo2 cell) {
        if (cell != null && cell.hasCell) {
            usedCells.add(OfflineKeys.keyHash(cell.cacheKey));
        }
    }

    public synchronized void saveWifi(WifiScanSet scan) {
        for (WifiEntry entry : scan.wifiMap.values()) {
            if (entry.valid) {
                usedWifis.add(entry.macKey);
            }
        }
    }

    public synchronized void correctCell(CellInfo2 cell) {
        cell.corrected = true;
        database.execSQLWithArgs("UPDATE cell SET corrected = 1, conf = 0 WHERE id = ?",
                new Object[]{OfflineKeys.keyHash(cell.cacheKey)});
    }

    public synchronized void correctWifi(WifiEntry entry) {
        entry.corrected = true;
        database.execSQLWithArgs("UPDATE wifi SET corrected = 1, conf = 0 WHERE id = ?", new Object[]{entry.macKey});
    }

    /**
     * Writes the use time of every cell and Wi-Fi row used since the last commit.
     */
    public synchronized void commit() {
        long now = SdkCore.getClock().currentTimeMillis();
        database.beginTransaction();
        try {
            for (Long id : usedCells) {
                database.execSQLWithArgs("UPDATE cell SET used = ? WHERE id = ?", new Object[]{now, id});
            }
            for (Long id : usedWifis) {
                database.execSQLWithArgs("UPDATE wifi SET used = ? WHERE id = ?", new Object[]{now, id});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        usedCells.clear();
        usedWifis.clear();
    }

    public void sync() {
        commit();
    }

    /**
     * Drops the rows that came more than the configured age (days) ago, so they are fetched again.
     */
    public synchronized void scheduleRefresh() {
        long before = SdkCore.getClock().currentTimeMillis() - LocationManager2.getInstance().getMaxAge() * 86400000L;
        for (String table : new String[]{"cell", "wifi"}) {
            delete(table, "created < ?", String.valueOf(before));
        }
    }

    /**
     * Drops the rows no locate has used for the configured age (days).
     */
    public synchronized void cleanUp() {
        commit();
        long before = SdkCore.getClock().currentTimeMillis() - LocationManager2.getInstance().getMaxAge() * 86400000L;
        for (String table : new String[]{"cell", "wifi"}) {
            delete(table, "MAX(used, created) < ?", String.valueOf(before));
        }
    }

    /**
     * Keeps the configured number of rows per table, the most recently used ones.
     */
    public synchronized void trim() {
        commit();
        int keep = LocationManager2.getInstance().getMaxCells();
        for (String table : new String[]{"cell", "wifi"}) {
            List<String> old = new ArrayList<>();
            RowCursor row = null;
            try {
                row = database.rawQuery(table, "SELECT id FROM " + table
                        + " ORDER BY MAX(used, created) DESC LIMIT -1 OFFSET ?", new String[]{String.valueOf(keep)});
                if (row != null && row.moveToFirst()) {
                    while (!row.isAfterLast()) {
                        old.add(String.valueOf(row.getLong(0)));
                        row.moveToNext();
                    }
                }
            } catch (Throwable e) {
                LogUtil.errorWithTrace("offcache", e);
            } finally {
                if (row != null) {
                    row.close();
                }
            }
            for (String id : old) {
                delete(table, "id = ?", id);
            }
        }
    }

    private void delete(String table, String where, String arg) {
        try {
            database.delete(table, where, new String[]{arg});
        } catch (Throwable e) {
            LogUtil.errorWithTrace("offcache", e);
        }
    }
}
