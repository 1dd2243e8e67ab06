/*
 * Base for requests created as background, non-periodic and initially inactive.
 */
package location.callback;

public abstract class BackgroundRequest extends Request {
    public BackgroundRequest(String name) {
        super(name, true, false);
    }
}
