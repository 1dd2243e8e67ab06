// Starts the backend stand-in (Backend) before the tests: surefire's JUnit listener, so no test has to.
package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StartBackend extends RunListener {
    @Override
    public void testStarted(Description description) throws Exception {
        Backend.start();
    }
}
