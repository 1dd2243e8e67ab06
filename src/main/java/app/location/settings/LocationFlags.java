package app.location.settings;

import org.json.JSONObject;

/**
 * 定位标志位接口，定义定位配置中使用的标志位常量（按位组合）。
 */
public interface LocationFlags {
    /**
     * Flags are single bits, so any set of them can be combined with bitwise OR in one long, e.g.
     * FLAG_1 | FLAG_8 = 9.
     */
    long FLAG_1 = 1;

    long FLAG_2 = 2;

    long FLAG_4 = 4;

    long FLAG_8 = 8;

    long FLAG_16 = 16;

    long FLAG_32 = 32;

    long FLAG_64 = 64;

    long FLAG_128 = 128;

    long FLAG_256 = 256;

    /**
     * 获取定位标志位
     *
     * @return 标志位
     */
    long getFlags();

    /**
     * 将配置参数写入到定位标志位
     *
     * @param flags     定位标志位
     * @param paramsObj 包含配置参数的JSONObject
     */
    void writeFlags(long flags, JSONObject paramsObj);
}
