/*
 * Adapts an Android Cursor to the RowCursor interface, and LocationDbHelper hands one out for each
 * successful query or rawQuery. Every method checks isClosed before delegating, so a cursor
 * already closed, by close() or elsewhere, gives the fallback without being read. The proxy keeps
 * no state beyond the wrapped cursor, so position and lifetime belong to that cursor.
 */
package app.location.db;

import android.database.Cursor;

import db.RowCursor;

import util.log.LogUtil;

/**
 * Wraps an Android Cursor so that no call throws: every failure is logged, and a closed cursor or
 * an exception yields a fixed fallback (null for blobs and strings, 0 for numbers, false for
 * booleans except isAfterLast, which yields true).
 */
public class CursorProxy implements RowCursor {
	/**
	 * Assigned only by the constructor and never checked for null; a null cursor makes isClosed
	 * throw in every method, which is logged and turns into the fallback.
	 */
	private Cursor cursor;
	public CursorProxy(Cursor cursor) {
		this.cursor = cursor;
	}
	@Override
	public void close() {
		try {
			// Skipping an already closed cursor keeps repeated close calls harmless and out of the
			// log.
			if (!cursor.isClosed()) {
				cursor.close();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
	}

	@Override
	public byte[] getBlob(int columnIndex) {
		try {
			if (!cursor.isClosed()) {
				return cursor.getBlob(columnIndex);
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		// The null fallback is also what the cursor returns for a NULL column, so callers cannot
		// tell the two apart.
		return null;
	}

	@Override
	public int getColumnIndex(String columnName) {
		try {
			if (!cursor.isClosed()) {
				return cursor.getColumnIndex(columnName);
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return 0;
	}

	@Override
	public int getCount() {
		try {
			if (!cursor.isClosed()) {
				return cursor.getCount();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		// A closed cursor reports 0 here, the same as a query that matched no rows.
		return 0;
	}

	@Override
	public double getDouble(int columnIndex) {
		try {
			if (!cursor.isClosed()) {
				return cursor.getDouble(columnIndex);
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return 0;
	}

	@Override
	public float getFloat(int columnIndex) {
		try {
			if (!cursor.isClosed()) {
				return cursor.getFloat(columnIndex);
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return 0;
	}

	@Override
	public int getInt(int columnIndex) {
		try {
			if (!cursor.isClosed()) {
				return cursor.getInt(columnIndex);
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return 0;
	}

	@Override
	public long getLong(int columnIndex) {
		try {
			if (!cursor.isClosed()) {
				return cursor.getLong(columnIndex);
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return 0;
	}

	@Override
	public short getShort(int columnIndex) {
		try {
			if (!cursor.isClosed()) {
				return cursor.getShort(columnIndex);
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return 0;
	}

	@Override
	public String getString(int columnIndex) {
		try {
			if (!cursor.isClosed()) {
				return cursor.getString(columnIndex);
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return null;
	}

	@Override
	public boolean isAfterLast() {
		try {
			if (!cursor.isClosed()) {
				return cursor.isAfterLast();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		// Returning true here while moveToNext returns false lets a loop on either condition
		// end on a closed cursor.
		return true;
	}

	@Override
	public boolean moveToFirst() {
		try {
			if (!cursor.isClosed()) {
				// False covers both an empty result and a closed or failing cursor, so a read loop
				// guarded by this call simply does not start.
				return cursor.moveToFirst();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return false;
	}

	@Override
	public boolean moveToNext() {
		try {
			if (!cursor.isClosed()) {
				return cursor.moveToNext();
			}
		} catch (Exception e) {
			LogUtil.warnWithCause("CursorProxy", e);
		}
		return false;
	}

}
