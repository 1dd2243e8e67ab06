/*
 * Callbacks for database creation and version upgrades or downgrades.
 */
package db;

public interface DbUpgradeListener {
  void onUpgrade(int oldVersion, int newVersion);

  void onDowngrade(int oldVersion, int newVersion);

  void onCreate();
}
