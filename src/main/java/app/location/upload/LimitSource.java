package app.location.upload;

/**
 * The host's limit; ConfigUtil.getLimit falls back to 3 without one.
 */
public interface LimitSource {

    int getLimit();
}
