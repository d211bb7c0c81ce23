/*
 * No-argument callback fired as a bare signal, with no value passed.
 */
package app.callback;

/** 验证码校验通过后回调 */
public interface VerifyCodeListener {
  void onVerifyCodeMatch();
}
