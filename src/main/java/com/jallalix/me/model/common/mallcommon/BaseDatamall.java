/*
 * Holds the status fields that ResponseArraySet and ResponseObjectSet share: a numeric status
 * code, a success flag, a message and a token code. They are exposed both as public fields and
 * through accessors.
 */
package com.jallalix.me.model.common.mallcommon;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so Java derives one from the class shape. Adding or
 * renaming fields changes that value, and instances serialized before the change then fail to
 * deserialize.
 */
public class BaseDatamall implements Serializable {
    public int StatusCode;
    public boolean Success;
    public String Message;
    public String TokenCode;

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatusCode(int statusCode) {
        this.StatusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public void setTokenCode(String tokenCode) {
        TokenCode = tokenCode;
    }

    /**
     * Message and TokenCode are wrapped in single quotes, so null prints as 'null' and an empty
     * string as ''.
     */
    @Override
    public String toString() {
        return "BaseDatamall{"
               +               "StatusCode="  
               + StatusCode
               +               ", Success="  
               + Success
               +               ", Message='"  
               + Message
               + '\''
               +               ", TokenCode='"  
               + TokenCode
               + '\''
               +               '}';
    }
}
