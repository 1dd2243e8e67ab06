/*
 * Listener bound to one config key; CloudWrapper calls onPresent or onAbsent depending on whether
 * a dispatched config contains that key.
 */
package app.cloud.config;

/**
 * 云端配置变更回调。
 *
 * <p>实现类应当处理配置存在/不存在时的不同逻辑。</p>
 */
public abstract class CloudCallback {
    private String name;

    public CloudCallback(String name) {
        this.name = name;
    }

    /**
     * 返回回调关注的配置key
     */
    public String getName() {
        return name;
    }

    /**
     * 当前配置中存在指定的key
     */
    public abstract void onPresent();

    /**
     * 当前配置中不存在指定的key
     */
    public abstract void onAbsent();
}
