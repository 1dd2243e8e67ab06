package app.location.sdk.base.scene;

/**
 * The app scene when a fix was made: the scene ids, '#'-separated, and the source that reported
 * them.
 */
public class SceneSnapshot {
    public final String scenes;
    public final int source;

    public SceneSnapshot(String scenes, int source) {
        this.scenes = scenes;
        this.source = source;
    }
}
