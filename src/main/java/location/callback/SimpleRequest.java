/*
 * Named request that is neither background nor periodic, starts invisible and inactive, and
 * ignores every location passed to process.
 */
package location.callback;

import app.location.model.LocationInfo;

public class SimpleRequest extends Request {
    public SimpleRequest(String name) {
        super(name, false, false);
        setVisible(false);
    }

    @Override
    public void process(LocationInfo location) {

    }
}
