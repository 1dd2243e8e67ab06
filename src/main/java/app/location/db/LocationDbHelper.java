/*
 * Implements DbConnection on top of SQLiteOpenHelper for a database whose name and version the
 * caller chooses. The constructor opens nothing: setUpgradeListener gives the listener to the
 * nested OpenHelper and then calls getWritableDatabase, which may first run onCreate, onUpgrade or
 * onDowngrade, each of which stores the database on the owner so owner calls made during the
 * callback work. Most public operations check isDatabaseReady and return a fallback (-1, null or
 * nothing) when it fails. SQLite exceptions go through handleError, which turns a "no such table"
 * error into TableNotExistException and logs a full disk once. insertAll maps @Column fields onto
 * one compiled insert inside a single transaction.
 */
package app.location.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.amap.location.support.db.annotation.Column;

import app.support.AppContextHolder;

import db.DbConnection;
import db.DbUpgradeListener;
import db.RowCursor;
import db.TableNotExistException;
import db.ValueMap;

import util.log.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class LocationDbHelper implements DbConnection {
	private OpenHelper helper;
	/**
	 * Set on the first SQLiteFullException so later ones are not logged; never reset. Volatile so
	 * the flag set on one thread is seen on others.
	 */
	private volatile boolean fullWarned;
	/**
	 * Null until setUpgradeListener opens the database or an OpenHelper callback sets it;
	 * isDatabaseReady needs it non-null and open.
	 */
	private SQLiteDatabase database;

	public LocationDbHelper(String dbName, int dbVersion) {
		this.fullWarned = false;
		this.helper = new OpenHelper(this, dbName, dbVersion);
	}

	private ContentValues toContentValues(final ValueMap valueMap) {
		ContentValues contentValues = null;
		try {
			// 反射调用ContentValues(HashMap)构造，失败时逐项拷贝
			Constructor<?> ctor = ContentValues.class.getDeclaredConstructor(HashMap.class);
			ctor.setAccessible(true);
			contentValues = (ContentValues) ctor.newInstance(valueMap.values);
		} catch (Exception e) {
			LogUtil.warnWithCause("LocationDbHelper", e);
			try {
				contentValues = new ContentValues();
				for (String key : valueMap.values.keySet()) {
					// Null values are skipped rather than stored as SQL NULL, so for example {"a":
					// null, "b": 1} writes only column b.
					if (valueMap.values.get(key) != null) {
						String type = valueMap.values.get(key).getClass().getSimpleName();
						switch (type) {
						case "byte[]":
							contentValues.put(key, (byte[]) valueMap.values.get(key));
							break;
						case "Boolean":
							contentValues.put(key, (Boolean) valueMap.values.get(key));
							break;
						case "Byte":
							contentValues.put(key, (Byte) valueMap.values.get(key));
							break;
						case "Double":
							contentValues.put(key, (Double) valueMap.values.get(key));
							break;
						case "Float":
							contentValues.put(key, (Float) valueMap.values.get(key));
							break;
						case "Integer":
							contentValues.put(key, (Integer) valueMap.values.get(key));
							break;
						case "Long":
							contentValues.put(key, (Long) valueMap.values.get(key));
							break;
						case "Short":
							contentValues.put(key, (Short) valueMap.values.get(key));
							break;
						case "String":
							contentValues.put(key, (String) valueMap.values.get(key));
							break;
						// Types not listed, such as Character, are dropped. An exception midway is
						// logged below and the entries copied so far are returned.
						default:
							break;
						}

					}
				}
			} catch (Exception e1) {
				LogUtil.warn("LocationDbHelper", LogUtil.getStackTrace(e1));
			}
		}

		return contentValues;
	}

	/**
	 * Columns appear in ascending annotation index because columnMap is a TreeMap, e.g. {1:"a",
	 * 2:"b"} on table t gives "insert into t(a,b) values (?,?)". bindFields binds by annotation
	 * index, so these placeholders line up only when the indexes run 1..n.
	 */
	private String buildInsertSql(final String tableName, final TreeMap<Integer, String> columnMap) {
		StringBuffer sb = new StringBuffer();
		try {

			StringBuffer pre = new StringBuffer();
			sb.append("insert into ");
			sb.append(tableName);
			sb.append("(");

			Collection<String> values = columnMap.values();

			Iterator<String> iterator = values.iterator();
			for (; iterator.hasNext();) {
				String next = iterator.next();
				sb.append(next);
				sb.append(",");
				pre.append("?,");
			}
			// 去除结尾逗号
			sb.deleteCharAt(sb.length() - 1);
			// With no columns, sb loses its "(" and this call on the empty pre buffer throws; the
			// catch logs it and the truncated SQL is returned, which then fails to compile.
			pre.deleteCharAt(pre.length() - 1);
			sb.append(") values (");
			sb.append(pre);
			sb.append(")");
		} catch (Exception e) {
			LogUtil.warnWithCause("LocationDbHelper", e);
		}
		return sb.toString();
	}

	/**
	 * Reads only fields declared on clz itself, not inherited ones. If two fields share an index,
	 * one name replaces the other. flag only decides whether the warning is logged; an empty map
	 * is returned either way.
	 */
	private TreeMap<Integer, String> getColumnMap(Class clz) {
		TreeMap<Integer, String> columnMap = new TreeMap<Integer, String>();
		boolean flag = false;
		try {
			Field[] fields = clz.getDeclaredFields();
			for (Field field : fields) {
				Column annotation = field.getAnnotation(Column.class);
				if (annotation != null) {
					columnMap.put(annotation.index(), annotation.name());
					flag = true;
				}
			}
			if (flag) {
				return columnMap;
			} else {
				LogUtil.warn("LocationDbHelper", "批量插入数据需要使用Column注解");
				return columnMap;
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("LocationDbHelper", e);
		}
		return columnMap;
	}

	/**
	 * Forwards SQLiteOpenHelper callbacks to the DbUpgradeListener. They run inside
	 * getWritableDatabase, before setUpgradeListener has assigned database, so each callback sets
	 * it first and owner methods then pass isDatabaseReady.
	 */
	public static class OpenHelper extends SQLiteOpenHelper {

		private DbUpgradeListener listener;

		public LocationDbHelper owner;

		public OpenHelper(LocationDbHelper locationDbHelper, String dbName, int dbVersion) {
			// A null CursorFactory means the platform's default cursors.
			super(AppContextHolder.getAppContext(), dbName, null, dbVersion);
			this.owner = locationDbHelper;
		}

		public void setListener(DbUpgradeListener listener) {
			this.listener = listener;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Listener exceptions are logged and not rethrown, so SQLiteOpenHelper treats the
			// create as successful and records the new version.
			try {
				owner.setDatabase(db);
				listener.onCreate();
			} catch (Exception e) {
				LogUtil.warn("LocationDbHelper", LogUtil.getStackTrace(e));
			}
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			try {
				owner.setDatabase(db);
				listener.onDowngrade(oldVersion, newVersion);
			} catch (Exception e) {
				LogUtil.warn("LocationDbHelper", LogUtil.getStackTrace(e));
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			try {
				owner.setDatabase(db);
				listener.onUpgrade(oldVersion, newVersion);
			} catch (Exception e) {
				LogUtil.warn("LocationDbHelper", LogUtil.getStackTrace(e));
			}
		}
	}

	private <T> void bindFields(final SQLiteStatement sqLiteStatement, T t) {
		// A null element inserts nothing and is not reported.
		if (t == null) {
			return;
		}
		try {
			Field[] fields = t.getClass().getDeclaredFields();
			for (Field field : fields) {
				// Lets field.get read private fields.
				field.setAccessible(true);
				Column column = field.getAnnotation(Column.class);
				// Fields without Column are not columns and are skipped.
				if (column == null) {
					continue;
				}
				int index = column.index();
				Object value = field.get(t);
				if (value == null) {
					sqLiteStatement.bindNull(index);
					continue;
				}
				String type = field.getType().getSimpleName();
				switch (type) {
				case "int":
				case "Integer":
				case "short":
				case "Short":
				case "long":
				case "Long":
				case "byte":
				case "Byte":
					// Integral values go through their text, e.g. a Short 7 becomes "7" and then
					// 7L; float types take the same path through Double.parseDouble.
					sqLiteStatement.bindLong(index, Long.parseLong(value.toString()));
					break;
				case "Double":
				case "double":
				case "float":
				case "Float":
					sqLiteStatement.bindDouble(index, Double.parseDouble(value.toString()));
					break;
				case "boolean":
				case "Boolean":
					sqLiteStatement.bindLong(index, (Boolean) value ? 1 : 0);
					break;
				case "byte[]":
					sqLiteStatement.bindBlob(index, (byte[]) value);
					break;
				// Unboxed element by element; a null element throws, and the catch below skips
				// that row.
				case "Byte[]": {
					Byte[] boxed = (Byte[]) value;
					byte[] bytes = new byte[boxed.length];
					for (int i = 0; i < boxed.length; i++) {
						bytes[i] = boxed[i];
					}
					sqLiteStatement.bindBlob(index, bytes);
					break;
				}
				case "String":
					sqLiteStatement.bindString(index, (String) value);
					break;
				}
			}
			sqLiteStatement.executeInsert();
		} catch (Exception e) {
			LogUtil.warnWithCause("LocationDbHelper", e);
		}
	}

	/**
	 * Returns normally so the caller falls through to its fallback value. The exception is thrown
	 * only when the message text contains "no such table", and it is logged before being thrown.
	 */
	private void handleError(Exception e, String tableName) throws TableNotExistException {
		if (e instanceof SQLiteFullException) {
			// 磁盘已满只输出一次
			if (fullWarned) {
				return;
			}
			fullWarned = true;
		} else if (e instanceof SQLiteException && e.getMessage().contains("no such table")) {
			LogUtil.warnWithCause("LocationDbHelper", e);
			throw new TableNotExistException(tableName);
		}
		LogUtil.warnWithCause("LocationDbHelper", e);
	}

	/**
	 * Logs a fresh stack trace so the log shows which operation found the database null or closed.
	 * The assignment inside the condition carries isOpen into result, and an exception from isOpen
	 * leaves false.
	 */
	private boolean isDatabaseReady() {
		boolean result = false;
		try {
			if (database == null) {
				LogUtil.warn("LocationDbHelper", LogUtil.getStackTrace(new Exception("database is null")));
			} else if (!(result = database.isOpen())) {
				LogUtil.warn("LocationDbHelper", LogUtil.getStackTrace(new Exception("database not open")));
			}
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void beginTransaction() {
		try {
			if (isDatabaseReady()) {
				database.beginTransaction();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("LocationDbHelper", e);
		}
	}

	/**
	 * Returns count(*) for tableName, or -1 when the database is not ready or on any failure other
	 * than a missing table. tableName is concatenated into the SQL unquoted.
	 */
	@Override
	public long queryForLong(String tableName) throws TableNotExistException {
		Cursor cursor = null;
		try {
			if (!isDatabaseReady()) {
				return -1;
			}
			cursor = database.rawQuery("select count(*) from " + tableName, null);
			cursor.moveToFirst();
			return cursor.getLong(0);
		} catch (Exception e) {
			handleError(e, tableName);
		} finally {
			// The finally also runs on the early return, where cursor is still null.
			if (cursor != null) {
				cursor.close();
			}
		}
		return -1;
	}

	@Override
	public void execSQL(String sql) {
		try {
			if (isDatabaseReady()) {
				database.execSQL(sql);
			}
		} catch (Exception e) {
			try {
				// The missing-table exception is dropped here, so execSQL never throws.
				handleError(e, null);
			} catch (TableNotExistException ignored) {
			}
		}
	}

	@Override
	public void close() {
		try {
			if (helper != null) {
				helper.close();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("LocationDbHelper", e);
		}
	}

	/**
	 * The returned CursorProxy owns the platform cursor and the caller must close it; null means
	 * not ready or a failure that was logged.
	 */
	@Override
	public RowCursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String orderBy,
			String limit) throws TableNotExistException {
		try {
			if (isDatabaseReady()) {
				Cursor cursor = database.query(tableName, columns, selection, selectionArgs, null, null, orderBy,
						limit);
				return new CursorProxy(cursor);
			}
		} catch (Exception e) {
			handleError(e, tableName);
		}
		return null;
	}

	@Override
	public long insert(String tableName, ValueMap values) throws TableNotExistException {
		try {
			if (isDatabaseReady()) {
				return database.insert(tableName, null, toContentValues(values));
			}
		} catch (Exception e) {
			handleError(e, tableName);
		}
		return -1;
	}

	@Override
	public RowCursor rawQuery(String tableName, String sql, String[] selectionArgs) throws TableNotExistException {
		try {
			if (isDatabaseReady()) {
				Cursor cursor = database.rawQuery(sql, selectionArgs);
				return new CursorProxy(cursor);
			}
		} catch (Exception e) {
			handleError(e, tableName);
		}
		return null;
	}

	@Override
	public void setTransactionSuccessful() {
		try {
			if (isDatabaseReady()) {
				database.setTransactionSuccessful();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("LocationDbHelper", e);
		}
	}

	@Override
	public void execSQLWithArgs(String sql, Object[] bindArgs) {
		try {
			if (isDatabaseReady()) {
				database.execSQL(sql, bindArgs);
			}
		} catch (Exception e) {
			try {
				handleError(e, null);
			} catch (TableNotExistException ignored) {
			}
		}
	}

	@Override
	public void createTable(String sql) {
		try {
			if (isDatabaseReady()) {
				database.execSQL(sql);
			}
		} catch (Exception e) {
			// Catching Exception also swallows TableNotExistException, so createTable never
			// throws.
			try {
				handleError(e, null);
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public void endTransaction() {
		try {
			if (isDatabaseReady()) {
				database.endTransaction();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("LocationDbHelper", e);
		}
	}

	@Override
	public void dropTable(String tableName) {
		try {
			if (isDatabaseReady()) {
				database.execSQL("DROP TABLE IF EXISTS " + tableName);
			}
		} catch (Exception e) {
			try {
				handleError(e, tableName);
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public <T> void insertAll(String tableName, List<T> entity) throws TableNotExistException {
		if (entity == null || entity.size() == 0) {
			return;
		}
		SQLiteStatement compileStatement = null;
		try {
			TreeMap<Integer, String> columnMap = getColumnMap(entity.get(0).getClass());
			String sql = buildInsertSql(tableName, columnMap);
			database.beginTransaction();
			compileStatement = database.compileStatement(sql);
			for (T t : entity) {
				bindFields(compileStatement, t);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			handleError(e, tableName);
		} finally {
			// endTransaction runs even if beginTransaction was never reached; the resulting
			// exception is only logged. Without setTransactionSuccessful, for example when
			// compiling fails, the rows are rolled back.
			if (database != null) {
				try {
					database.endTransaction();
				} catch (Exception e) {
					LogUtil.warnWithCause("LocationDbHelper", e);
				}
			}
			if (compileStatement != null) {
				compileStatement.close();
			}
		}
	}

	@Override
	public int delete(String tableName, String whereClause, String[] whereArgs) {
		try {
			if (isDatabaseReady()) {
				return database.delete(tableName, whereClause, whereArgs);
			}
		} catch (Exception e) {
			try {
				handleError(e, tableName);
			} catch (Exception ignored) {
			}
		}
		return -1;
	}

	@Override
	public long insertWithConflict(String tableName, String nullColumnHack, ValueMap initialValues,
			int conflictAlgorithm) throws TableNotExistException {
		try {
			if (isDatabaseReady()) {
				return database.insertWithOnConflict(tableName, nullColumnHack, toContentValues(initialValues),
						conflictAlgorithm);
			}
		} catch (Exception e) {
			handleError(e, tableName);
		}
		return -1;
	}

	@Override
	public int update(String tableName, ValueMap values, String whereClause, String[] whereArgs)
			throws TableNotExistException {
		try {
			if (isDatabaseReady()) {
				return database.update(tableName, toContentValues(values), whereClause, whereArgs);
			}
		} catch (Exception e) {
			handleError(e, tableName);
		}
		return -1;
	}

	/**
	 * This is the call that opens the database, so it must come before every other operation,
	 * which otherwise log "database is null" and return their fallback. If opening fails, database
	 * keeps its previous value, null on first use.
	 */
	@Override
	public void setUpgradeListener(DbUpgradeListener listener) {
		try {
			helper.setListener(listener);
			database = helper.getWritableDatabase();
		} catch (Exception e) {
			LogUtil.warnWithTrace("LocationDbHelper", "数据库打开失败", e);
		}
	}

	/**
	 * Called by OpenHelper callbacks during getWritableDatabase; setUpgradeListener then assigns
	 * the database it returns.
	 */
	public void setDatabase(SQLiteDatabase db) {
		this.database = db;
	}

}
