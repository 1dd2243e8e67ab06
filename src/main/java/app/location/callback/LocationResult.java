package app.location.callback;

import f.c.c.o.network.DhcpInfo2;
import f.c.c.o.network.WifiInfo2;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

/**
 * 位置结果接口，封装单次定位操作的结果信息。
 */
public interface LocationResult {
    /**
     * 获取最佳位置信息。
     *
     * @return 主要位置信息WifiInfo2实例
     */
    WifiInfo2 getLocation();

    /**
     * 获取所有位置选项。
     *
     * @return 位置列表
     */
    List<WifiInfo2> getLocations();

    /**
     * 获取选项的数量。
     *
     * @return 位置的数量
     */
    int getCount();

    /**
     * 获取配置参数。
     *
     * @return 配置信息
     */
    DhcpInfo2 getSettings();

    /**
     * These four states are independent checks; a result can be valid and cached at the same time.
     */
    boolean isComplete();

    boolean isValid();

    boolean isCached();

    /**
     * Empty means no location options were found, which happens when getCount is zero.
     */
    boolean isEmpty();


    /**
     * 获取定位数据来源标识
     *
     * @return 来源字符串标识
     */
    String getSource();

    /**
     * 将位置结果分发给监听器。
     *
     * @param listener 要接收结果的监听器
     * @return 当成功处理并发送结果时返回true，否则返回false
     */
    boolean dispatchTo(LocationListener listener);

    /**
     * 处理并发送位置结果。
     *
     * @param listener          接收定位结果的监听器
     * @param executionContext 任务上下文
     * @return 当成功处理并发送结果时返回true，否则返回false
     */
    boolean process(LocationListener listener, TaskContext executionContext);
}
