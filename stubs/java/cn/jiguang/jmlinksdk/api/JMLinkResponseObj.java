// Stand-in for JMLink's JMLinkResponseObj: the parameters of a routed link.
package cn.jiguang.jmlinksdk.api;

import java.util.Map;

public class JMLinkResponseObj {
    public Map<String, String> paramMap;

    public JMLinkResponseObj(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }
}
