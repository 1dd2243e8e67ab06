/*
 * Builds a snapshot of the gateway switches from the cloud config's "gateway" JSON object, and
 * each call reads it fresh. The proxy and limit flags are read only when enable is true, and the
 * domain pair string only when the proxy flag is true. Anything not read keeps its Java default of
 * false or null. On any exception the partly filled config is still returned.
 */
package gateway.limit;

import app.cloud.config.CloudConfig;
import util.log.LogUtil;

import org.json.JSONObject;

/**
 * 限流配置
 */
public class GatewayConfig {
    /**
     * 是否启用
     */
    public boolean enable;
    /**
     * 是否域名代理
     */
    public boolean domainProxyEnabled;
    /**
     * 是否启用限流
     */
    public boolean limitEnabled;
    /**
     * 代理对应域名
     */
    public String domainPairs;

    /**
     * 加载云控最新配置
     */
    public static GatewayConfig load() {
        GatewayConfig config = new GatewayConfig();
        try {

            JSONObject gatewayObj = CloudConfig.getInstance().getJSONObject("gateway", new JSONObject());
            if (gatewayObj != null) {
                // 默认为false
                config.enable = gatewayObj.optBoolean("enable", false);
                if (config.enable) {
                    // 默认为false
                    config.domainProxyEnabled = gatewayObj.optBoolean("domainpxy", false);
                    // 默认为false
                    config.limitEnabled = gatewayObj.optBoolean("limit", false);
                    if (config.domainProxyEnabled) {
                        config.domainPairs = gatewayObj.optString("domainpairs", "");
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return config;
    }
}
