package geo.location.core.main.module;

/**
 * Starts and stops the engine's add-on modules. The tree holds none, so start and stop change
 * nothing.
 */
public class ModuleManager {

    private static final ModuleManager INSTANCE = new ModuleManager();

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    public void stop() {
    }
}
