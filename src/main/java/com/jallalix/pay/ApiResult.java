package com.jallalix.pay;

import java.util.Map;

/**
 * Outcome of an Alipay payment, from the result map of the Alipay SDK. resultStatus "9000" means
 * paid; other codes are e.g. "8000" processing, "4000" failed, "6001" cancelled by the user,
 * "6002" network error.
 */
public class ApiResult {

    public static final String STATUS_SUCCESS = "9000";

    private String resultStatus;

    private String result;

    private String memo;

    public ApiResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public boolean isSuccess() {
        return STATUS_SUCCESS.equals(resultStatus);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
