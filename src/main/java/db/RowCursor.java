/*
 * Read contract over query results: moveToFirst, moveToNext and isAfterLast position the cursor,
 * and typed getters read columns by the index from getColumnIndex.
 */
package db;

import java.io.Closeable;

public interface RowCursor extends Closeable {
  int getColumnIndex(String columnName);

  short getShort(int columnIndex);

  int getInt(int columnIndex);

  long getLong(int columnIndex);

  float getFloat(int columnIndex);

  double getDouble(int columnIndex);

  byte[] getBlob(int columnIndex);

  String getString(int columnIndex);

  int getCount();

  boolean moveToFirst();

  boolean moveToNext();

  boolean isAfterLast();

  /**
   * Narrowed from Closeable so that closing throws no checked IOException.
   */
  @Override
  void close();
}
