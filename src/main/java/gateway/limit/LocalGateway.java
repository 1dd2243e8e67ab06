/*
 * Applies the gateway switches to outgoing requests: it can rewrite a request's host to a
 * configured substitute, and it can hold back requests for which a server-sent limit rule is
 * active. applyConfig must run first, because until then every switch is false and both checkLimit
 * and updateStrategy do nothing. checkLimit runs before a request and returns null to let it pass,
 * or a StrategyResult with the wait. updateStrategy takes the response and creates, refreshes or
 * removes the rule for that host and path, and rules live in a concurrent map mirrored in
 * GatewayStorage.
 */
package gateway.limit;

import app.core.SdkCore;
import f.c.c.o.runtime.LocationUtil;
import util.log.LogUtil;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpResponse2;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 本地网关功能。
 */
public class LocalGateway {
    private static final String TAG = "LocalGateway";

    private static final String CONTROL_DOMAIN = "control.aps.amap.com";

    /**
     * 全局开关
     */
    private boolean enabled;
    /**
     * 域名代理开关
     */
    private boolean domainProxyEnabled;
    /**
     * 限流功能开关
     */
    private boolean limitEnabled;
    /**
     * 域名代理配对信息
     */
    private final Map<String, String> domainPairs = new ConcurrentHashMap<>();
    /**
     * 限流策略
     */
    private final Map<String, LimitStrategy> strategies = new ConcurrentHashMap<>();

    /**
     * Set on the first initStrategies call and never cleared, so stored rules are read from
     * storage at most once per instance.
     */
    private boolean initialized;

    /**
     * 从储存中加载_缓存的限流策略
     */
    private void initStrategies() {
        // 只初始化一次
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            strategies.clear();
            Set<String> allKeys = GatewayStorage.getAllKeys();
            for (String key : allKeys) {
                // 跳过非策略的key
                if (LocationUtil.isNullOrEmpty(key) || !key.startsWith(LimitStrategy.KEY_PREFIX)) {
                    continue;
                }
                // Strips the prefix to get the host-plus-path key that checkLimit looks up.
                String url = key.replace(LimitStrategy.KEY_PREFIX, "");
                LimitStrategy strategy = new LimitStrategy(url);
                strategy.load();
                if (SdkCore.DEBUG) {
                    LogUtil.debug(TAG, "init limit strategy:" + strategy.toString());
                }
                // 检查过期
                if (strategy.getRemainingExpireMillis() > 0) {
                    strategies.put(url, strategy);
                } else {
                    // Rules that have expired or have no lifetime are deleted from storage instead
                    // of being kept.
                    LogUtil.info(TAG, "limit strategy delete when init of " + url);
                    strategy.destroy();
                }
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    /**
     * 检查限制。
     */
    public StrategyResult checkLimit(CacheKey key) {
        // A null result means the request may go ahead unchanged.
        if (!enabled) {
            return null;
        }
        if (key == null) {
            return null;
        }

        //代理域名
        if (domainProxyEnabled) {
            String domain = GatewayStorage.getHost(key.path);
            if (!LocationUtil.isNullOrEmpty(domain)) {
                String targetDomain = domainPairs.get(domain);
                if (!LocationUtil.isNullOrEmpty(targetDomain)) {
                    String oldUrl = key.path;
                    // Changes the caller's key in place; only the first occurrence of the host
                    // text, the host itself, is replaced.
                    key.path = key.path.replaceFirst(Pattern.quote(domain), Matcher.quoteReplacement(targetDomain));
                    if (SdkCore.DEBUG) {
                        LogUtil.debug(TAG, "原始URL：" + oldUrl + "替换为:" + key.path);
                    }
                }
            }
        }

        //限流策略匹配
        if (!limitEnabled) {
            return null;
        }
        // Once limiting is on, every request gets the LIMIT-S=TI header, even when no rule
        // matches.
        key.headers.put(LimitStrategy.KEY_LIMIT_STRATEGY, "TI");

        // Uses the path after any rewrite, so rules are keyed by the substitute host.
        String url = GatewayStorage.getHostAndPath(key.path);
        if (LocationUtil.isNullOrEmpty(url)) {
            return null;
        }
        LimitStrategy strategy = strategies.get(url);
        // Checks the time window first, then the gap between passes. Only a request that clears
        // both updates lastPassTime.
        if (strategy != null && strategy.getRemainingExpireMillis() > 0) {
            long now = SdkCore.getClock().now();
            long wait = strategy.getTimeBucketWaitMillis(now);
            StrategyResult result;
            if (wait > 0) {
                result = new StrategyResult(StrategyResult.TYPE_BY_VALID_TIME);
            } else {
                //检查同IP请求间隔时间
                wait = strategy.getIntervalWaitMillis(now);
                if (wait <= 0) {
                    strategy.setLastPassTime(now);
                    return null;
                }
                result = new StrategyResult(StrategyResult.TYPE_BY_INTERVAL);
            }
            // The wait is capped at the rule's remaining life, so a 30-minute wait on a rule that
            // expires in 10 minutes becomes 10 minutes.
            result.waitMillis = Math.min(wait, strategy.getRemainingExpireMillis());
            return result;
        }

        // A rule reaches this point only when it has expired, and it is removed from both the map
        // and storage.
        if (strategy != null) {
            LogUtil.info(TAG, "strategy delete as timeout of " + strategy.urlKey);
            strategy.destroy();
            strategies.remove(url);
        }
        return null;
    }

    /**
     * 更新策略
     */
    public void updateStrategy(HttpResponse2 response, CacheKey key) {
        // 启用
        if (!enabled) {
            return;
        }
        if (key == null || response == null) {
            return;
        }
        if (!limitEnabled) {
            return;
        }
        try {
            String rangeStr = response.getHeader(LimitStrategy.KEY_TIME_RANGES);
            String expireStr = response.getHeader(LimitStrategy.KEY_EXPIRE_HOURS);
            String intervalStr = response.getHeader(LimitStrategy.KEY_INTERVAL);
            // Uses the same host-plus-path key as checkLimit, so the next request finds the rule.
            String url = GatewayStorage.getHostAndPath(key.path);
            //更新策略时，如果不存在策略相关的字段，则删除相关策略
            if (LocationUtil.isNullOrEmpty(rangeStr) &&
                    LocationUtil.isNullOrEmpty(intervalStr)) {
                LimitStrategy strategy = strategies.remove(url);
                if (strategy != null) {
                    LogUtil.info(TAG, "strategy delete as server of " + strategy.urlKey);
                    strategy.destroy();
                }
                return;
            }

            // A LIMIT-E header alone does not create a rule. If the expiry is missing or invalid,
            // the new rule has no lifetime and checkLimit deletes it on the next request.
            LimitStrategy strategy = strategies.get(url);
            if (strategy == null) {
                strategy = new LimitStrategy(url);
                strategies.put(url, strategy);
            }
            strategy.update(rangeStr, expireStr, intervalStr);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void applyConfig(GatewayConfig conf) {
        enabled = conf.enable;
        // The sub-switches are forced off when the global switch is off.
        domainProxyEnabled = conf.domainProxyEnabled && enabled;
        limitEnabled = conf.limitEnabled && enabled;

        // Cleared before parsing so that pairs removed from the config stop applying.
        domainPairs.clear();
        if (conf.domainProxyEnabled && !LocationUtil.isNullOrEmpty(conf.domainPairs)) {
            try {
                // Pairs are joined with & and each source and target with _, so
                // "a.com_b.com&c.com_d.com" maps a.com to b.com and c.com to d.com. Parts after a
                // second underscore are ignored.
                String[] pairs = conf.domainPairs.split("&");
                for (String p : pairs) {
                    String[] domains = p.split("_");
                    // 排除管控域名替换
                    if (domains.length > 1 && !CONTROL_DOMAIN.equals(domains[0])) {
                        domainPairs.put(domains[0], domains[1]);
                    }
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }

        if (limitEnabled) {
            // Runs only when limiting is on. Because initStrategies runs once, later configs do
            // not reload the stored rules.
            initStrategies();
        }

        LogUtil.info(TAG, "update enable:" + enabled + "，domain:" + domainProxyEnabled + "，limit:" + limitEnabled);
    }
}
