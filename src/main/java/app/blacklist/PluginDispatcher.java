package app.blacklist;

/**
 * Hands the platform's raw signals (1 a GNSS fix, 4 a Wi-Fi scan, 8 GNSS measurements, 16
 * satellites) to the plug-ins that the host program loads. That loader is the host's and is not
 * part of this build, which loads no plug-in, so a signal has no receiver here.
 */
public class PluginDispatcher {

    public static void dispatchSignal(long type, Object... data) {
    }
}
