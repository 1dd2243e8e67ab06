/*
 * Interface for a key-value store. Each typed get method takes a default value, and there are
 * matching put methods plus remove, clear, getAll and apply. PreferencesProvider returns instances
 * of it by name.
 */
package f.c.c.o.prefs;

import java.util.Map;

public interface Preferences {
    void putDouble(String key, double value);

    void apply();

    double getDouble(String key, double defaultValue);

    void clear();

    Map<String, ?> getAll();

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
