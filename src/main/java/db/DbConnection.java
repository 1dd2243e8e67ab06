/*
 * Declares the database access contract: transactions, raw SQL, table creation and dropping,
 * queries that return a RowCursor, and inserts, updates and deletes that take column values as a
 * ValueMap. The operations that name a table can throw the checked TableNotExistException.
 */
package db;

import java.util.List;

public interface DbConnection {
  /**
   * Plain int codes for the conflictReplace argument of insertWithConflict; the interface gives
   * them no behaviour of its own.
   */
  int CONFLICT_NONE = 0;
  int CONFLICT_ROLLBACK = 1;
  int CONFLICT_ABORT = 2;
  int CONFLICT_FAIL = 3;
  int CONFLICT_IGNORE = 4;
  int CONFLICT_REPLACE = 5;


  void beginTransaction();


  /**
   * Declared to fail with TableNotExistException, unlike execSQL, which declares no checked
   * exception.
   */
  long queryForLong(String sql) throws TableNotExistException;

  void execSQL(String sql);


  void close();

  RowCursor query(String table, String[] columns, String selection,
                  String[] selectionArgs, String groupBy, String orderBy)
          throws TableNotExistException;

  long insert(String table, ValueMap values) throws TableNotExistException;

  RowCursor rawQuery(String tableName, String sql, String[] args)
          throws TableNotExistException;

  void setTransactionSuccessful();

  void execSQLWithArgs(String sql, Object[] bindArgs);

  void dropTable(String tableName);

  void endTransaction();

  void createTable(String sql);

  <T> void insertAll(String table, List<T> values)
          throws TableNotExistException;

  int delete(String table, String whereClause, String[] whereArgs)
          throws TableNotExistException;

  long insertWithConflict(String table, String nullColumnHack, ValueMap values,
                          int conflictReplace) throws TableNotExistException;

  int update(String table, ValueMap values, String whereClause,
             String[] whereArgs) throws TableNotExistException;

  /**
   * Registers the callbacks for database creation and version changes.
   */
  void setUpgradeListener(DbUpgradeListener listener);
}
