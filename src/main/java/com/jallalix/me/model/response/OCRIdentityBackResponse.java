/*
 * Holds the OCR result for the back of an identity card and a success flag. Not Serializable.
 */
package com.jallalix.me.model.response;

import com.jallalix.me.model.entity.OCRIdentityBackInfo;

public class OCRIdentityBackResponse {

    public OCRIdentityBackInfo ocrResult;
    public boolean isSuccess;

    public OCRIdentityBackInfo getOcrResult() {
        return ocrResult;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setOcrResult(OCRIdentityBackInfo ocrResult) {
        this.ocrResult = ocrResult;
    }

    /**
     * The accessor pair is named setSuccess and isSuccess while the field is isSuccess.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
