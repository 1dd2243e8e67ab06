/*
 * Base for periodic, foreground requests that start active, unlike the Request default.
 */
package location.callback;

public abstract class PeriodicRequest extends Request {
    public PeriodicRequest(String name) {
        super(name, false, true);
        setActive(true);
    }
}
