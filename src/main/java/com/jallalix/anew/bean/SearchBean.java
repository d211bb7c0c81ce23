/*
 * Holds a response envelope whose Data is a single DataBean that wraps a list of search result
 * items. Each item has an int id, a name, an int type, a price, a remark and an image value typed
 * as Object. The classes only store values through public fields and matching accessors, with no
 * lookup, filtering or ordering of results.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {

    /**
     * Data is one object rather than a list, so reaching the items takes
     * getData().getSearchDataItem(); either step can return null if it was never set.
     */
    public DataBean Data;
    public String Message;
    public int StatusCode;
    public boolean Success;
    public String TokenCode;
    public int TotalCount;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public static class DataBean implements Serializable {
        /**
         * The getter returns this same list object, so changes made through it alter this
         * DataBean.
         */
        public List<SearchDataItemBean> SearchDataItem;

        public List<SearchDataItemBean> getSearchDataItem() {
            return SearchDataItem;
        }

        public void setSearchDataItem(List<SearchDataItemBean> SearchDataItem) {
            this.SearchDataItem = SearchDataItem;
        }

        public static class SearchDataItemBean implements Serializable{

            /**
             * Typed as Object, so any value can be stored; a caller must check its runtime type
             * before casting, or a ClassCastException is thrown. For the enclosing object to
             * serialize, the stored value must itself be serializable.
             */
            public Object ImgUrl;
            public int ItemId;
            public String ItemName;
            /**
             * ItemType is an int code; nothing here ties its value to ItemId or ItemName.
             */
            public int ItemType;
            public double Price;
            public String Remark;

            public Object getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(Object ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getItemId() {
                return ItemId;
            }

            public void setItemId(int ItemId) {
                this.ItemId = ItemId;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public int getItemType() {
                return ItemType;
            }

            public void setItemType(int ItemType) {
                this.ItemType = ItemType;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }
    }
}
