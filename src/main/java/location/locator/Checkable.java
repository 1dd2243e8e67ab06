/*
 * One readiness check that implementers answer through isReady.
 */
package location.locator;

public interface Checkable {
    boolean isReady();
}
