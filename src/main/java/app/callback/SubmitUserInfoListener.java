/*
 * No-argument callback, so the implementer gets only the event, with no result data.
 */
package app.callback;

/** 提交用户信息成功回调 */
public interface SubmitUserInfoListener {
  void onSubmitUserInfoSuccess();
}
