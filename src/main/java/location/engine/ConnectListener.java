/*
 * Callback interface notified once the SDK connects, extending the report listener.
 */
package location.engine;

import location.callback2.ReportListener;

/**
 * @Description SDK连接监听器
 */
public interface ConnectListener extends ReportListener {

	void onConnected();

}
