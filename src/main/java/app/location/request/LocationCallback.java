/*
 * Receives the request info of a handled location response, possibly null.
 */
package app.location.request;

public interface LocationCallback {

    void onResult(LocationInfo response);
}
