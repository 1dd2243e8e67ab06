package app.control;

/**
 * Takes the host's events for the data gatherer. The tree holds no gatherer, so an event has no
 * receiver.
 */
public class GatherWrapper {

    public static void onEvent(int mainType, int subType, long arg1, long arg2, String extra) {
    }
}
