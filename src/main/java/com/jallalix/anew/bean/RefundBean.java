/*
 * Holds a response envelope whose Data is a list of DataBean records, each made of a creation-time
 * string, an int id, a text reason and two int codes. Getters and setters only read or overwrite
 * their public fields; references start as null and numbers and the boolean start as 0 or false.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

public class RefundBean implements Serializable {

    public String Message;
    public int StatusCode;
    public boolean Success;
    public int TotalCount;
    public List<DataBean> Data;
    public String TokenCode;

    public String getTokenCode() {
        return TokenCode;
    }

    /**
     * The parameter is tokenCode in lower case, a different name from the field TokenCode because
     * Java names are case-sensitive, so the bare assignment writes the field without needing this.
     */
    public void setTokenCode(String tokenCode) {
        TokenCode = tokenCode;
    }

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

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the caller's list reference as is, so the envelope and the caller share one list;
     * null is accepted.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Type and Valid are plain ints with no range check, so any value passed to their setters is
     * kept.
     */
    public static class DataBean implements Serializable{

        public String CreateTime;
        public int Id;
        public String Reason;
        public int Type;
        public int Valid;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getValid() {
            return Valid;
        }

        public void setValid(int Valid) {
            this.Valid = Valid;
        }
    }
}
