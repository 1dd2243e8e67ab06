package location.config;

/**
 * 离线定位配置
 */
public interface LocationConfig {

    /**
     * 是否启用离线定位功能
     *
     * @return true - 启用，false - 关闭
     */
    boolean isEnabled();

    /**
     * 连续定位有效时间间隔
     */
    long getTimeWindow();

    /**
     * 定位是否支持兜底
     */
    boolean isFallbackEnabled();

    /**
     * 最小的MAC数量
     */
    int getMinAccessPoints();

    /**
     * 最小的Cell数量
     */
    int getMinCells();

    /**
     * 最大无线热点数量
     *
     * @return 最大无线热点数
     */
    int getMaxAccessPoints();

    /**
     * 最小样本数量
     */
    int getMinSamples();

    /**
     * 最大结果数量
     */
    int getMaxResults();

    /**
     * 是否启用离线定位重试
     *
     * @return true - 启用，false - 关闭
     */
    boolean isRetryEnabled();

    /**
     * 置信度阈值（默认 0.95）
     */
    float getConfidence();

    /**
     * 缓存大小
     *
     * @return 缓存条数
     */
    int getCacheSize();

    /**
     * 最大距离
     */
    float getMaxDistance();

    /**
     * 缓存最大存活时间, 默认60
     */
    int getMaxAgeSeconds();

    /**
     * Cell数量
     * @return 返回Cell数量, 默认16个
     */
    int getCellLimit();

    /**
     * 是否只使用离线定位数据
     */
    boolean isOfflineOnly();
}
