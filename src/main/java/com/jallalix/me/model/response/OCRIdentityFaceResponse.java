/*
 * Holds the OCR result for the face of an identity card and a success flag. Not Serializable.
 */
package com.jallalix.me.model.response;

import com.jallalix.me.model.entity.OCRIDCardFaceInfo;

public class OCRIdentityFaceResponse {

    public OCRIDCardFaceInfo ocrResult;
    public boolean isSuccess;

    public OCRIDCardFaceInfo getOcrResult() {
        return ocrResult;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setOcrResult(OCRIDCardFaceInfo ocrResult) {
        this.ocrResult = ocrResult;
    }

    /**
     * Writes the isSuccess field, which isSuccess() reads.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
