/*
 * Callback for a request, giving success data, error data or a warning message.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

public interface CarOrderListener {
  /**
   *  获取成功
   * @param data 返回数据
   */
  void onSuccess(String data);

  /**
   * 获取数据失败
   * @param data 返回数据
   */
  void onError(String data);

  void onWarning(String msg);
}
