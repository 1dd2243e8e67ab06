/*
 * A response object created locally when a limit rule holds a request back, recording which rule
 * applied and how long to wait. Its status and error codes are set to -1, and its header map
 * starts empty.
 */
package gateway.limit;

import net.jalvovia.HttpResponse2;

import java.util.HashMap;

/**
 * 策略结果
 */
public class StrategyResult extends HttpResponse2 {
    /**
     * 类型：有效时间段策略
     */
    public static final int TYPE_BY_VALID_TIME = 1;
    /**
     * 类型：请求间隔时间策略
     */
    public static final int TYPE_BY_INTERVAL = 2;

    /**
     * 类型
     */
    public int type;
    /**
     * 策略等待时长
     */
    public long waitMillis;
    /**
     * 预留
     */
    public long extraMillis;
    /**
     * 策略结果携带的额外数据
     */
    public Object payload;

    public StrategyResult(int type) {
        this.type = type;
        statusCode = -1;
        errorCode = -1;
        headers = new HashMap<>();
    }
}
