package sdk.init;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import f.c.c.o.prefs.Preferences;
import f.c.c.o.prefs.PreferencesProvider;

/**
 * The SDK's preferences, each name a SharedPreferences file of the host app. Doubles are kept as
 * their long bits.
 */
public class SharedPreferencesProvider implements PreferencesProvider {
    private final Context context;

    public SharedPreferencesProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Preferences getPreferences(String name) {
        final SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        return new Preferences() {
            @Override
            public void putDouble(String key, double value) {
                editor.putLong(key, Double.doubleToRawLongBits(value));
            }

            @Override
            public void apply() {
                editor.apply();
            }

            @Override
            public double getDouble(String key, double defaultValue) {
                return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : defaultValue;
            }

            @Override
            public void clear() {
                editor.clear();
            }

            @Override
            public Map<String, ?> getAll() {
                return prefs.getAll();
            }

            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                return prefs.getBoolean(key, defaultValue);
            }

            @Override
            public float getFloat(String key, float defaultValue) {
                return prefs.getFloat(key, defaultValue);
            }

            @Override
            public int getInt(String key, int defaultValue) {
                return prefs.getInt(key, defaultValue);
            }

            @Override
            public long getLong(String key, long defaultValue) {
                return prefs.getLong(key, defaultValue);
            }

            @Override
            public String getString(String key, String defaultValue) {
                return prefs.getString(key, defaultValue);
            }

            @Override
            public void putBoolean(String key, boolean value) {
                editor.putBoolean(key, value);
            }

            @Override
            public void putFloat(String key, float value) {
                editor.putFloat(key, value);
            }

            @Override
            public void putInt(String key, int value) {
                editor.putInt(key, value);
            }

            @Override
            public void putLong(String key, long value) {
                editor.putLong(key, value);
            }

            @Override
            public void putString(String key, String value) {
                editor.putString(key, value);
            }

            @Override
            public void remove(String key) {
                editor.remove(key);
            }
        };
    }
}
