/*
 * Returns a Preferences store for a given name through getPreferences.
 */
package f.c.c.o.prefs;

public interface PreferencesProvider {
    Preferences getPreferences(String name);
}
