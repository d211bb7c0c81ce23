/*
 * Single-method callback that passes the OCRBankCardResponse to its implementer.
 */
package app.callback;

import com.jallalix.me.model.response.OCRBankCardResponse;

/** OCR识别银行卡回调 */
public interface OcrBankCardListener {
  void resultOCRBankCard(OCRBankCardResponse result);
}
