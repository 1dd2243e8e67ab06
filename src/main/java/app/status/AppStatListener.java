package app.status;

/**
 * Told when an app state that it watches changes. getFlags names the states watched (1 app
 * foreground, 2 scene, 4 navigation, 8 indoor/outdoor); onFlagsChanged gets the one that changed.
 */
public interface AppStatListener {

    long getFlags();

    void onFlagsChanged(int flags);
}
