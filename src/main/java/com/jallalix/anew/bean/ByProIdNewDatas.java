/*
 * Wraps the shop server's product-detail reply: a status code, a success flag, a message and the
 * product in Data. ByProIdNtata declares no members, so every field and method reached through
 * Data comes from ByProIdDatas. The getters and setters read and write the reply fields unchanged.
 */
package com.jallalix.anew.bean;

import com.jallalix.me.model.mall.ByProIdDatas;
import java.io.Serializable;

/**
 * 商品详情 (shop server reply); the product is the ByProIdDatas shape
 */
public class ByProIdNewDatas implements Serializable {

    public int StatusCode;
    public boolean Success;
    public String Message;
    /**
     * Typed as the nested subclass, so a plain ByProIdDatas from elsewhere cannot be stored here
     * without creating a ByProIdNtata.
     */
    public ByProIdNtata Data;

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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ByProIdNtata getData() {
        return Data;
    }

    public void setData(ByProIdNtata Data) {
        this.Data = Data;
    }

    /**
     * 商品, fields and SpecificationsListBean as in ByProIdDatas
     */
    public static class ByProIdNtata extends ByProIdDatas implements Serializable {
    }
}
