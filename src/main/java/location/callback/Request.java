/*
 * Holds the settings of a location request and leaves handling of each LocationInfo to subclasses
 * through process. Name, background and periodic are fixed at construction; the other fields are
 * mutable flags and values.
 */
package location.callback;

import app.location.model.LocationInfo;

public abstract class Request {

    public static int instanceCount;
    private String message;
    /**
     * Default priority is 4; the setter enforces no range.
     */
    private int priority = 4;
    /**
     * Stays 0 until setTimeout is called; no unit is fixed here.
     */
    private long timeout;
    private final String name;
    private final boolean background;
    private boolean active;
    /**
     * Visible by default; SimpleRequest turns this off in its constructor.
     */
    private boolean visible = true;
    private boolean paused = false;
    private final boolean periodic;

    public Request(String name, boolean background, boolean periodic) {
        // New requests start inactive; PeriodicRequest sets this to true in its constructor.
        this.active = false;
        this.name = name;
        this.background = background;
        this.periodic = periodic;
    }

    public abstract void process(LocationInfo location);

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public boolean getPaused() {
        return paused;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public boolean getBackground() {
        return background;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public boolean getPeriodic() {
        return periodic;
    }

    public void setPaused(boolean value) {
        this.paused = value;
    }
}
