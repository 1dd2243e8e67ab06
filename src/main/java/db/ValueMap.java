package db;

import java.util.HashMap;

/**
 * Column name to value map for inserts and updates; the backing HashMap is public, so callers can
 * change it directly.
 */
public final class ValueMap {
    /**
     * Keys are unique; putting an existing key replaces its value.
     */
    public HashMap<String,Object> values = new HashMap<String,Object>(8);

    /**
     * Creates an empty ValueMap object with no key-value pairs.  The
     * initial capacity of the backing map is 8.
     */
    public ValueMap() {
    }

    /**
     * Remove all values.
     */
    public void clear() {
        values.clear();
    }

    /**
     * Returns true if the value exists in the set.
     *
     * @param key the name of the value to look for
     * @return true if the value is in the set
     */
    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    /**
     * Returns the value of the mapped column as an Object.
     */
    public Object get(String key) {
        // Returns null both for a missing key and for a key set with putNull; use containsKey to
        // tell them apart.
        return values.get(key);
    }

    /**
     * Is this set empty?
     *
     * @return true if this set is empty
     */
    public boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * Adds a value to the set where value is of type Boolean
     *
     * @param key the name of the value to put
     * @param value the value to put
     */
    public void putBoolean(String key, Boolean value) {
        values.put(key, value);
    }

    @Override
    public boolean equals(Object object) {
        // Only another ValueMap can be equal; equality and hashCode come from the backing maps.
        if (!(object instanceof ValueMap)) {
            return false;
        }
        ValueMap other = (ValueMap) object;
        // byte[] values compare by reference, so two maps holding equal blobs in different arrays
        // are not equal.
        return values.equals(other.values);
    }

    /**
     * Adds a value to the set where value is of type Byte
     *
     * @param key the name of the value to put
     * @param value the value to put
     */
    public void putByte(String key, Byte value) {
        values.put(key, value);
    }

    /**
     * Adds a value to the set where value is of type Double
     *
     * @param key the name of the value to put
     * @param value the value to put
     */
    public void putDouble(String key, Double value) {
        values.put(key, value);
    }

    /**
     * Adds a value to the set where value is of type Float
     *
     * @param key the name of the value to put
     * @param value the value to put
     */
    public void putFloat(String key, Float value) {
        values.put(key, value);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Adds a value to the set where value is of type Integer
     *
     * @param key the name of the value to put
     * @param value the value to put
     */
    public void putInt(String key, Integer value) {
        values.put(key, value);
    }

    /**
     * Adds a value to the set where value is of type Long
     *
     * @param key the name of the value to put
     * @param value the value to put
     */
    public void putLong(String key, Long value) {
        values.put(key, value);
    }

    /**
     * Adds a value to the set where value is of type Short
     *
     * @param key the name of the value to put
     * @param value the value to put
     */
    public void putShort(String key, Short value) {
        values.put(key, value);
    }

    /**
     * Adds a value to the set where value is of type String
     *
     * @param key the name of the value to put
     * @param value the value to put
     */
    public void putString(String key, String value) {
        values.put(key, value);
    }

    /**
     * Adds a value to the set.
     *
     * @param key the name of the value to put
     * @param value the data for the value to put
     */
    public void putBlob(String key, byte[] value) {
        // The array is stored as given, so later changes to it show up in this map.
        values.put(key, value);
    }

    /**
     * Appends the contents of another ValueMap object to this one.
     *
     * @param other the ValueMap object to add
     */
    public void putAll(ValueMap other) {
        // On duplicate keys the values from other win.
        values.putAll(other.values);
    }

    /**
     * Adds a null value to the set.
     *
     * @param key the name of the value to make null
     */
    public void putNull(String key) {
        // Keeps the key with a null value, unlike remove, which drops it.
        values.put(key, null);
    }

    /**
     * Remove a single value.
     *
     * @param key the name of the value to remove
     */
    public void remove(String key) {
        values.remove(key);
    }

    /**
     * Gets the number of values.
     *
     * @return the number of values
     */
    public int size() {
        return values.size();
    }

}
