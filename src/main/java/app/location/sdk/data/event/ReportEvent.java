package app.location.sdk.data.event;

/**
 * An event that the SDK reports to a location.callback.ReportListener.
 */
public class ReportEvent {
}
