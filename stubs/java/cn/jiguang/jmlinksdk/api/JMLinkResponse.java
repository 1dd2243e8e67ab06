// Stand-in for JMLink's JMLinkResponse: receives a routed link's parameters.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj obj);
}
