package app.location.ephemeris;

import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;

/**
 * Hands each new ephemeris file to its subscribers, each on its own task context.
 */
public class EphemerisManager extends Registry<EphemerisCallback> {
    private static final EphemerisManager INSTANCE = new EphemerisManager();

    public static EphemerisManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the party that fetched the file: path of the file and a tag naming its source.
     */
    public void publish(String path, String tag) {
        dispatchCallback(0, new String[]{path, tag});
    }

    @Override
    public Subscription<EphemerisCallback> createSubscription(EphemerisCallback target, TaskContext tc) {
        return new Subscription<EphemerisCallback>(target, tc) {
            @Override
            public void onEvent(int what, int arg1, int arg2, Object obj) {
                String[] file = (String[]) obj;
                getValue().onEphemerisReady(file[0], file[1]);
            }
        };
    }

    @Override
    public void onChanged() {
    }
}
