/*
 * Pairs an OCR bank card result with bank details; unlike several sibling holders it does not
 * implement Serializable.
 */
package com.jallalix.me.model.response;

import com.jallalix.me.model.entity.BankInfo;
import com.jallalix.me.model.entity.OCRBankCardInfo;

public class OCRBankCardResponse {
    /**
     * Null until set.
     */
    public OCRBankCardInfo ocrResult;
    public BankInfo bankInfo;

    public BankInfo getBankInfo() {
        return bankInfo;
    }

    public OCRBankCardInfo getOcrResult() {
        return ocrResult;
    }

    public void setBankInfo(BankInfo bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setOcrResult(OCRBankCardInfo ocrResult) {
        this.ocrResult = ocrResult;
    }
}
