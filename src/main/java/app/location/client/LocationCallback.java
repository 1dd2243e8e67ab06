/*
 * Declares no methods; LocationClient only stores an implementation through setCallback.
 */
package app.location.client;

public interface LocationCallback {

}
