/*
 * Subclasses the JPush common service, adding only a default constructor.
 */
package com.teldevia.renrendaipai.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
    public JPushService() {
        super();
    }
}
