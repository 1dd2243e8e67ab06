package app.control;

import app.location.sdk.common.thread.TaskContext;

/**
 * The controller of the engine's optional services. The tree holds no such service, so there is
 * nothing to start, pause or resume.
 */
public class ServiceController {

    public static void initialize(Object controlOption, TaskContext context) {
    }

    public static void pause() {
    }

    public static void resume() {
    }
}
