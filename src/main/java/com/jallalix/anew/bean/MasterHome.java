/*
 * Holds one response object: five status fields (Success, StatusCode, TotalCount, Message,
 * TokenCode) wrapping a single DataBean. That DataBean carries three counters, a UserId and two
 * lists of nested beans. Every field is public, and each has a getter and setter that only read or
 * write that field, so both routes reach the same state with no checks or copies. All four classes
 * implement Serializable, so the whole tree can go through Java serialization as long as the List
 * instances placed in it are serializable too.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance starts with Data, Message and TokenCode null, Success false and the ints 0, so
 * calling getData().getUserId() before Data is set throws NullPointerException.
 */
public class MasterHome implements Serializable {

    /**
     * A single object, not a list, unlike Data in MasterMoneyBean and MasterOrderBean.
     */
    public DataBean Data;
    public boolean Success;
    public int StatusCode;
    public int TotalCount;
    public String Message;
    public String TokenCode;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Boolean accessor uses the JavaBeans "is" prefix, while the int and String accessors use
     * "get".
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    /**
     * Static nested, so it holds no reference to a MasterHome and can be built alone as new
     * MasterHome.DataBean().
     */
    public static class DataBean implements Serializable {

        /**
         * The three counters are independent ints defaulting to 0. Nothing here keeps them
         * consistent with each other or with the list sizes.
         */
        public int WaitWorkCount;
        public int WorkingCount;
        public int WorkedCount;
        public int UserId;
        /**
         * Both lists stay null until set.
         */
        public List<PushMessageBean> PushMessage;
        public List<RollImagesBean> RollImages;

        public int getWaitWorkCount() {
            return WaitWorkCount;
        }

        public void setWaitWorkCount(int WaitWorkCount) {
            this.WaitWorkCount = WaitWorkCount;
        }

        public int getWorkingCount() {
            return WorkingCount;
        }

        public void setWorkingCount(int WorkingCount) {
            this.WorkingCount = WorkingCount;
        }

        public int getWorkedCount() {
            return WorkedCount;
        }

        public void setWorkedCount(int WorkedCount) {
            this.WorkedCount = WorkedCount;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        /**
         * Returns the stored list itself, so a caller adding to or clearing the returned list
         * changes this bean's contents.
         */
        public List<PushMessageBean> getPushMessage() {
            return PushMessage;
        }

        public void setPushMessage(List<PushMessageBean> PushMessage) {
            this.PushMessage = PushMessage;
        }

        public List<RollImagesBean> getRollImages() {
            return RollImages;
        }

        public void setRollImages(List<RollImagesBean> RollImages) {
            this.RollImages = RollImages;
        }

        /**
         * Static nested, like its parent. CreateTime stays a raw String and is never parsed, and
         * nothing in the class sorts entries by Displayorder.
         */
        public static class PushMessageBean  implements Serializable {

            public int Id;
            public String NoticeInfo;
            public int Type;
            /**
             * Spelled with a lower-case "o", so its accessors are getDisplayorder and
             * setDisplayorder, while RollImagesBean uses getDisplayOrder.
             */
            public int Displayorder;
            /**
             * Held as an int rather than a boolean, and no values are given a meaning in this
             * class.
             */
            public int Valid;
            public String CreateTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getNoticeInfo() {
                return NoticeInfo;
            }

            public void setNoticeInfo(String NoticeInfo) {
                this.NoticeInfo = NoticeInfo;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getDisplayorder() {
                return Displayorder;
            }

            public void setDisplayorder(int Displayorder) {
                this.Displayorder = Displayorder;
            }

            public int getValid() {
                return Valid;
            }

            public void setValid(int Valid) {
                this.Valid = Valid;
            }

            /**
             * Returned exactly as stored; no date format is checked or applied.
             */
            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }

        /**
         * Shares Id, DisplayOrder and CreateTime with PushMessageBean but is a separate type, so a
         * list of one cannot hold the other.
         */
        public static class RollImagesBean implements Serializable {

            public int Id;
            public String PicName;
            public int ShowArea;
            /**
             * Stored as given with no format check; it stays null until set.
             */
            public String PicUrl;
            public int DisplayOrder;
            public String CreateTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getPicName() {
                return PicName;
            }

            public void setPicName(String PicName) {
                this.PicName = PicName;
            }

            public int getShowArea() {
                return ShowArea;
            }

            public void setShowArea(int ShowArea) {
                this.ShowArea = ShowArea;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            /**
             * Capital "O" here, unlike PushMessageBean's getDisplayorder, so code written against
             * one bean's accessor name will not compile against the other.
             */
            public int getDisplayOrder() {
                return DisplayOrder;
            }

            public void setDisplayOrder(int DisplayOrder) {
                this.DisplayOrder = DisplayOrder;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
