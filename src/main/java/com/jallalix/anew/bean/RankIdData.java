/*
 * Carries one response envelope whose Data is a single int rather than a list or object, next to
 * the same message, status, success, token and count fields; every accessor reads or writes its
 * public field directly.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

public class RankIdData implements Serializable{
   /**
    * A primitive, so it reads 0 whenever it was never set and can never be null; this field alone
    * can't tell an absent value from a real 0.
    */
   public int Data;
    public String Message;
    public int StatusCode;
    public boolean Success;
    public String TokenCode;
    public int TotalCount;

    public int getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
}
