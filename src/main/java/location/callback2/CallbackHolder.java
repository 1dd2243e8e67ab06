/*
 * Keeps one process-wide ReportListener in a volatile static, so every thread sees the latest one
 * set; it is null until set.
 */
package location.callback2;

public class CallbackHolder {

    private static volatile ReportListener mCallback = null;

    public static ReportListener getListener() {
        return mCallback;
    }

    // 设置回调函数
    public static void setListener(ReportListener listener) {
        mCallback = listener;
    }
}
