package app.status;

/**
 * A location source that the SDK prepares once, starts and stops, and releases at the end.
 * AbstractLocator implements it; a locator overrides either prepare or init, its older name.
 */
public interface LocationService {

    default void prepare() {
        init();
    }

    default void init() {
    }

    void start();

    void stop();

    boolean isRunning();

    void release();
}
