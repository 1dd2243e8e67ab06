package app.blacklist;

/**
 * Gives an instance of a class that a plug-in of the given group provides. The plug-ins are
 * loaded by the host program, which is not part of this build, so no plug-in provides one here
 * and load answers null; callers then go on without it.
 */
public class PluginLoader<T> {

    public PluginLoader(String group) {
    }

    public T load(String name) {
        return null;
    }
}
