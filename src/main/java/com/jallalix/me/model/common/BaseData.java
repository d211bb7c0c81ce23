package com.jallalix.me.model.common;

import java.io.Serializable;

/**
 * Envelope of the gateway replies, read with FastJson: code (200 success, -1 token invalid, any
 * other value an error described by message), message and success. ResponseObject and
 * ResponseArray add the payload as data.
 */
public class BaseData implements Serializable {

    public int code;
    public String message;
    public boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
