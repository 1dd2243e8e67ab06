/*
 * Keeps one shared handle to lowLocation.db and reads and writes the LCL table of per-cell
 * position records used by the offline locator. Lookups take a comma-separated id list, filter
 * rows by a confidence threshold, then bump each looked-up row's frequency and timestamp. Saves
 * update rows already present and insert new ones. A missing table is recreated through
 * ensureTable, both from the open callbacks and after a query or insert fails with
 * TableNotExistException. Cleanup drops rows past the expiry window and rows beyond the record
 * cap.
 */
package app.location.cache2;

import app.location.cache2.model.CacheEntry;
import app.core.SdkCore;
import db.DbConnection;
import db.DbUpgradeListener;
import db.RowCursor;
import db.TableNotExistException;
import db.ValueMap;
import util.log.LogUtil;
import f.c.c.o.runtime.LocationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stores the small association table used by the offline locator.
 */
public class LocationDatabase {
    private final static String TABLE_NAME = "LCL";
    private static volatile LocationDatabase instance = null;
    /**
     * Column order fixes the cursor indexes read in queryEntries: 0 is id, 1 main, 2 lat, 3 lng,
     * and so on up to 8 for frequency.
     */
    private static final String[] columnNames = new String[]{"id", "main", "lat", "lng", "acc",
            "conf", "nb", "timestamp", "frequency"};
    private DbConnection database;
    private ReadWriteLock lock;

    /**
     * Counts table recreation attempts made after TableNotExistException; handleSqlFailure stops
     * trying once it reaches 3.
     */
    private int retryCount;

    /**
     * Opens version 2 of lowLocation.db. A fresh or downgraded store gets the LCL table through
     * ensureTable, while an upgrade changes nothing.
     */
    private LocationDatabase() {
        this.database = SdkCore.getDatabaseFactory().open("lowLocation.db", 2);
        this.database.setUpgradeListener(new DbUpgradeListener() {

            @Override
            public void onUpgrade(int oldVersion, int newVersion) {

            }

            @Override
            public void onDowngrade(int oldVersion, int newVersion) {
                ensureTable();
            }

            @Override
            public void onCreate() {
                ensureTable();
            }
        });
        this.lock = new ReentrantReadWriteLock();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock stops two threads that both saw null from opening two
     * connections.
     */
    public static LocationDatabase getInstance() {
        if (instance == null) {

            synchronized (LocationDatabase.class) {
                if (instance == null) {
                    instance = new LocationDatabase();
                }
            }
        }

        return instance;
    }

    /**
     * Clears the caller's map first, so one map can serve every entry in a batch. main is stored
     * as 1 or 0, and frequency is left out, so a newly inserted row takes the column default of 0.
     */
    private ValueMap writeEntry(ValueMap values, CacheEntry entry) {
        values.clear();
        values.putLong("id", entry.id);
        if (entry.main)
            values.putInt("main", 1);
        else
            values.putInt("main", 0);
        values.putInt("lat", entry.lat);
        values.putInt("lng", entry.lng);
        values.putInt("acc", entry.accuracy);
        values.putInt("conf", entry.confidence);
        values.putString("nb", entry.neighbors);
        values.putLong("timestamp", entry.timestamp);

        return values;
    }

    /**
     * Adds one to frequency and sets timestamp to the current time in seconds for each row whose
     * id is in the comma-separated list; for example, "11,22" touches rows 11 and 22. A null or
     * empty list returns at once, and a failure is logged, not thrown.
     */
    private void incrementFrequency(String mainBssId) {
        if (LocationUtil.isNullOrEmpty(mainBssId)) return;
        this.lock.readLock().lock();
        try {
            this.database.execSQL("update LCL set frequency = frequency + 1 , timestamp = " + SdkCore.getClock().currentTimeMillis() / 1000 + " where id in (" + mainBssId + ")");

        } catch (Throwable localThrowable) {
            LogUtil.warn("MiniOfflineDatabase", LogUtil.getStackTrace(localThrowable));
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Only a missing table is handled here, by a recreate attempt, after which this row is
     * dropped. Any other exception reaches the caller.
     */
    private void insertEntry(String tableName, ValueMap values, boolean replace) {
        try {
            if (replace) {
                this.database.insertWithConflict(tableName, null, values, 4);
            } else {
                this.database.insertWithConflict(tableName, null, values, 5);
            }
        } catch (TableNotExistException exception) {
            handleSqlFailure();
            return;
        }
    }

    /**
     * Does nothing while the connection field is unset, and logs rather than throws any error from
     * creating the table.
     */
    private void ensureTable() {
        try {
            if (this.database != null) {
                CacheTableSchema.createTable(this.database);
            }
        } catch (Exception e) {
            LogUtil.warn("MiniOfflineDatabase", LogUtil.getStackTrace(e));
        }
    }

    private void handleSqlFailure() {
        if (this.retryCount < 3) {
            this.retryCount++;
            ensureTable();
        }
    }

    /**
     * Returns the rows whose id is in whereIn and whose effective confidence reaches
     * confidenceThreshold; the list is never null but may be empty. Main rows always count as
     * confidence 100, and any other row below 100 is raised to 100 when its neighbor text contains
     * an id from filterIds. Afterwards every id in whereIn gets its frequency bumped, whether or
     * not the query succeeded.
     */
    public List<CacheEntry> queryEntries(String whereIn, List<Long> filterIds, int confidenceThreshold) {
        List<CacheEntry> records = new ArrayList();

        RowCursor ds = null;
        try {
            this.database.beginTransaction();
            ds = this.database.query(TABLE_NAME, columnNames, "id IN (" + whereIn + ")",
                    null, null, null);

            if (ds != null && ds.moveToFirst()) {
                while (!ds.isAfterLast()) {
                    long id = ds.getLong(0);

                    boolean isMain = (ds.getInt(1) == 1);
                    int lat = ds.getInt(2);
                    int lng = ds.getInt(3);
                    int accuracy = ds.getInt(4);
                    int confidence = isMain ? 100 : ds.getInt(5);

                    String text = ds.getString(6);
                    long timestamp = ds.getLong(7);

                    // The match is a substring test on the comma-joined text, so an id matches
                    // wherever its digits appear; for example, 45 is found in "123,456".
                    if (confidence < 100 && filterIds != null && filterIds.size() > 0) {
                        if (!LocationUtil.isNullOrEmpty(text)) {

                            boolean matched = false;
                            for (Long filterId : filterIds) {
                                if (text.contains(String.valueOf(filterId))) {
                                    matched = true;
                                    break;
                                }
                            }
                            if (matched) {
                                confidence = 100;
                            }
                        }
                    }
                    // Example: a non-main row with stored confidence 60 and no filter match passes
                    // a threshold of 50 but not one of 100.
                    if (confidence >= confidenceThreshold) {
                        records.add(new CacheEntry(isMain, true, id, lat, lng, accuracy, confidence, text, timestamp));
                    }

                    ds.moveToNext();
                }
            }
            this.database.setTransactionSuccessful();
        } catch (TableNotExistException e) {
            handleSqlFailure();
        } catch (Throwable e) {
            LogUtil.warn("MiniOfflineDatabase", LogUtil.getStackTrace(e));
        } finally {
            // The cursor is closed before the transaction ends, and failures here are only logged,
            // so cleanup cannot throw out of the method.
            try {
                if (ds != null) {
                    ds.close();
                }
                this.database.endTransaction();

            } catch (Throwable localThrowable1) {
                LogUtil.logError(localThrowable1);
            }
        }
        // Runs after the transaction has ended, so the frequency bump is a separate write that
        // reuses the same id list.
        incrementFrequency(whereIn);
        return records;
    }

    /**
     * 把已经缓存的数据标记为true
     */
    public void markCached(String whereIn, Map<Long, CacheEntry> eit) {
        RowCursor ds = null;
        try {
            this.database.beginTransaction();

            ds = this.database.query(TABLE_NAME, columnNames, "id IN (" + whereIn + ")",
                    null, null, null);

            if (ds != null && ds.moveToFirst()) {
                while (!ds.isAfterLast()) {
                    // The id is boxed to Long so the lookup matches the map's Long keys. Ids in
                    // the table but absent from eit are ignored, and entries never found keep
                    // their current cached value.
                    Long id = ds.getLong(0);
                    CacheEntry ce = eit.get(id);
                    if (ce != null) {
                        ce.cached = true;
                    }
                    ds.moveToNext();
                }
            }
            this.database.setTransactionSuccessful();
        } catch (TableNotExistException localTableNotExistException) {
            handleSqlFailure();
        } catch (Throwable t) {
            LogUtil.warn("MiniOfflineDatabase", LogUtil.getStackTrace(t));
        } finally {
            try {
                if (ds != null) {
                    ds.close();
                }
                this.database.endTransaction();
            } catch (Throwable localThrowable1) {
                LogUtil.logError(localThrowable1);
            }
        }
    }

    /**
     * Writes every non-null entry in one transaction under the read lock: entries flagged cached
     * go through an UPDATE, the rest through insertEntry. On any error the transaction ends
     * without being marked successful. A null or empty map returns before the clock refresh.
     */
    public void saveEntries(Map<Long, CacheEntry> entries) {
        if (entries == null || entries.size() <= 0) return;

        SdkCore.getClock().refresh();
        Iterator iterator = entries.entrySet().iterator();
        ValueMap values = new ValueMap();
        this.lock.readLock().lock();
        try {
            this.database.beginTransaction();
            while (iterator.hasNext()) {
                CacheEntry entry = (CacheEntry) ((Map.Entry) iterator.next()).getValue();
                if (entry == null) continue;
                // The update applies only while the stored conf is not above the new one. For
                // example, a stored 80 against a new 50 leaves the row untouched, frequency
                // included. The nb column is not rewritten on this path.
                if (entry.cached) {
                    StringBuilder builder = new StringBuilder().append("update LCL set main =  ")
                            .append(entry.main ? 1 : 0).append(" , lat =  ")
                            .append(entry.lat).append(" , lng =  ")
                            .append(entry.lng).append(" , acc =  ")
                            .append(entry.accuracy).append(" , conf =  ")
                            .append(entry.confidence).append(" , timestamp =  ")
                            .append(entry.timestamp).append(" , frequency = frequency +1 where id = ")
                            .append(entry.id).append(" and conf <= ")
                            .append(entry.confidence);
                    this.database.execSQL(builder.toString());
                } else {
                    writeEntry(values, entry);
                    insertEntry("LCL", values, true);
                }
            }
            this.database.setTransactionSuccessful();
        } catch (Throwable t) {
            LogUtil.warn("MiniOfflineDatabase", LogUtil.getStackTrace(t));
        } finally {
            try {
                this.database.endTransaction();
            } catch (Throwable localThrowable1) {
                LogUtil.logError(localThrowable1);
            } finally {
                // The inner finally releases the lock even when endTransaction throws.
                this.lock.readLock().unlock();
            }
        }
    }

    /**
     * Deletes every row beyond the first LimitConfig.maxRecords when rows are ranked by timestamp
     * and then frequency, both descending.
     */
    public void trimOldEntries() {
        RowCursor ds = null;
        try {
            this.database.beginTransaction();
            ds = this.database.query(TABLE_NAME, new String[]{"id"}, null, null,
                    "timestamp DESC,frequency DESC LIMIT " + LimitConfig.maxRecords + ", -1", null);
            if (ds != null && ds.moveToFirst()) {
                while (!ds.isAfterLast()) {
                    long id = ds.getLong(0);
                    this.database.delete(TABLE_NAME, "id=?", new String[]{String.valueOf(id)});
                    ds.moveToNext();
                }
            }
            this.database.setTransactionSuccessful();
        } catch (TableNotExistException exception) {
            handleSqlFailure();
        } catch (Throwable e) {
            LogUtil.warn("MiniOfflineDatabase", LogUtil.getStackTrace(e));
        } finally {
            try {
                if (ds != null) {
                    ds.close();
                }
                this.database.endTransaction();
            } catch (Throwable localThrowable1) {
                LogUtil.warn("MiniOfflineDatabase", LogUtil.getStackTrace(localThrowable1));
            }
        }
    }

    /**
     * Removes rows whose timestamp in seconds is older than now minus LimitConfig.expireSeconds.
     * For example, at 1,000,000 s with an expiry of 86,400 s, rows stamped below 913,600 are
     * deleted.
     */
    public void deleteExpired() {
        try {
            this.database.beginTransaction();
            long expirationTime = SdkCore.getClock().currentTimeMillis() / 1000 - LimitConfig.expireSeconds;
            this.database.delete(TABLE_NAME, "timestamp<?", new String[]{String.valueOf(expirationTime)});
            this.database.setTransactionSuccessful();
        } catch (TableNotExistException exception) {
            handleSqlFailure();
        } catch (Throwable e) {
            LogUtil.warn("MiniOfflineDatabase", LogUtil.getStackTrace(e));
        } finally {
            try {
                this.database.endTransaction();
            } catch (Throwable localThrowable1) {
                LogUtil.logError(localThrowable1);
            }
        }
    }
}
