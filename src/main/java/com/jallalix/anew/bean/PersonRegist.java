/*
 * Holds only the four status fields, with no Data payload. Fields are public with plain accessors,
 * and toString prints all four.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

public class PersonRegist implements Serializable {

    public String Message;
    public int StatusCode;
    public boolean Success;
    public String TokenCode;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    /**
     * Wraps the Strings in single quotes but not the int or boolean. With Message null, StatusCode
     * 200, Success true and TokenCode "a", it returns PersonRegist{Message='null', StatusCode=200,
     * Success=true, TokenCode='a'}.
     */
    @Override
    public String toString() {
        return "PersonRegist{" +
                "Message='" + Message + '\'' +
                ", StatusCode=" + StatusCode +
                ", Success=" + Success +
                ", TokenCode='" + TokenCode + '\'' +
                '}';
    }
}
