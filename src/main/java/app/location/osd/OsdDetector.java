/*
 * Detectors take locations one by one through onLocation and answer through isDetected.
 */
package app.location.osd;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * 交通方式检测接口
 */
public interface OsdDetector {

	boolean isDetected();

	void onLocation(AmapLocation location);

	void reset();

	void setBuffer(StringBuffer sb);

}
