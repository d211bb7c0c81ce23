/*
 * Callback that pairs a type string with an untyped Object item, which implementers must cast
 * themselves.
 */
package app.callback;

/** OCR识别身份证回调 */
public interface OcrIdentityListener {
  void onOCRIdentitySuccess(String type, Object item);
}
