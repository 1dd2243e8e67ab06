package app.location.engine;

/**
 * The host's location hub, held by SdkCore.setLocationEngine; the SDK calls nothing on it.
 */
public interface LocationEngine {
}
