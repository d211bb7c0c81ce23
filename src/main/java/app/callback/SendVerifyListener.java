/*
 * No-argument callback, so implementers react to the event without any payload.
 */
package app.callback;

/** 发送验证码成功回调 */
public interface SendVerifyListener {
  void onSendVerifySuccess();
}
