package app.location.upload;

/**
 * The config and limit sources the host registers; null until it does.
 */
public class ConfigSourceHolder {

    private static volatile ConfigSource source;
    private static volatile LimitSource limitSource;

    public static void setSource(ConfigSource configSource) {
        source = configSource;
    }

    public static void setLimitSource(LimitSource limit) {
        limitSource = limit;
    }

    public static ConfigSource getSource() {
        return source;
    }

    public static LimitSource getLimitSource() {
        return limitSource;
    }
}
