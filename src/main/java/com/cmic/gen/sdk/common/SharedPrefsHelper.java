/*
 * Gives the rest of the code static access to SharedPreferences through one application Context
 * set by init, which must run before any other call. Reads and single writes use the "ssoconfigs"
 * file unless a method takes a file name, and every single write or putAll commits synchronously.
 * For batched writes, openEditor and openNamedEditor return an Editor whose puts and removes use
 * the same key encoding. Nothing an Editor holds reaches the file until the caller invokes its
 * commit or apply.
 */
package com.cmic.gen.sdk.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

// Every key is passed through OnPackageItemListener.encodeKey before it is read or stored.
@SuppressLint("ApplySharedPref")
public class SharedPrefsHelper {
    /**
     * Shared by every static method; it stays null until init runs, so any earlier call throws
     * NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(Context appContext) {
        // Keeps the application context rather than the argument, so a passed Activity is never
        // held by this static field.
        SharedPrefsHelper.appContext = appContext.getApplicationContext();
    }

    /**
     * Edits are buffered in the wrapped editor; clear is the only method here that takes no key
     * and so needs no encoding.
     */
    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public void putInt(String key, int value) {
            editor.putInt(OnPackageItemListener.encodeKey(key), value);
        }

        public void putLong(String key, long value) {
            editor.putLong(OnPackageItemListener.encodeKey(key), value);
        }

        public void putString(String key, String value) {
            editor.putString(OnPackageItemListener.encodeKey(key), value);
        }

        public void remove(String key) {
            editor.remove(OnPackageItemListener.encodeKey(key));
        }

        public void clear() {
            editor.clear();
        }

        /**
         * commit blocks until the write is finished, while apply below queues the write and
         * returns at once.
         */
        public void commit() {
            editor.commit();
        }

        public void apply() {
            editor.apply();
        }
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
        key = OnPackageItemListener.encodeKey(key);
        sp.edit().putString(key, value).commit();
    }

    /**
     * A null or empty map returns without opening the file; otherwise every entry goes into one
     * editor and one commit.
     */
    public static void putAll(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE).edit();
        for (String key : map.keySet()) {
            // The value is fetched before key is overwritten, because the map lookup needs the
            // unencoded key.
            Object value = map.get(key);
            key = OnPackageItemListener.encodeKey(key);
            // Values of any other type, and null values, are skipped with neither a write nor a
            // removal.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (int) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (boolean) value);
            }
        }
        editor.commit();
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences sp = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
        key = OnPackageItemListener.encodeKey(key);
        return sp.getString(key, defaultValue);
    }

    public static void remove(String key) {
        SharedPreferences sp = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
        key = OnPackageItemListener.encodeKey(key);
        sp.edit().remove(key).commit();
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences sp = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
        key = OnPackageItemListener.encodeKey(key);
        return sp.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences sp = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
        key = OnPackageItemListener.encodeKey(key);
        return sp.getLong(key, defaultValue);
    }

    public static Editor openEditor() {
        SharedPreferences sp = appContext.getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
        return new Editor(sp.edit());
    }

    /**
     * These readers apply the same key encoding to a caller-named file, so they match values
     * written through openNamedEditor.
     */
    public static int getIntFromFile(String fileName, String key, int defaultValue) {
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(OnPackageItemListener.encodeKey(key), defaultValue);
    }

    public static long getLongFromFile(String fileName, String key, long defaultValue) {
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(OnPackageItemListener.encodeKey(key), defaultValue);
    }

    public static String getStringFromFile(String fileName, String key, String defaultValue) {
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(OnPackageItemListener.encodeKey(key), defaultValue);
    }

    public static Editor openNamedEditor(String fileName) {
        return new Editor(appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit());
    }
}
