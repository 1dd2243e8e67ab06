/*
 * Declares an empty public class with no fields or methods.
 */
package app.location.cache2;

public class OfflinePlaceholder {
}
