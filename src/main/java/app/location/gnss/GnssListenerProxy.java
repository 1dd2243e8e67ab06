/*
 * Delivers registry events to one GnssStatusListener: event 1 casts the data to a navigation
 * message, event 2 passes arg1 as the state, and other codes are ignored.
 */
package app.location.gnss;

import com.amap.location.support.bean.gnss.AmapGnssNavigationMessage;

import f.c.c.o.engine.gnss.GnssStatusListener;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

/**
 * 代理使用方监听接口
 * 事件类型1,GNSS 导航数据事件
 * 事件类型2,GNSS 状态数据事件，回调的值为 state@see {@link GnssStatusListener}
 */
public class GnssListenerProxy extends Subscription<GnssStatusListener> {

    public GnssListenerProxy(GnssStatusListener value, TaskContext taskContext) {
        super(value,taskContext);
    }

    @Override
    public void onEvent(int supplier,int arg1, int arg2, Object data) {
        if(supplier == 1){ // 导航数据事件
            // A non-null data object of another type throws ClassCastException here.
            getValue().onGnssNavigation((AmapGnssNavigationMessage) data);
        }else if(supplier == 2){ // 状态事件
            getValue().onGnssState(arg1);
        }
    }
}
