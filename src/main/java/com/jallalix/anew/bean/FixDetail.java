/*
 * Describes repair items returned with a status code and message. Each DataBean is one item with
 * its price, a prepaid amount kept as text, descriptive texts, working and allowed times, a list
 * of blocked time ranges and a list of materials with their own prices. NotAllowTimeBean sits
 * beside DataBean rather than inside it, while MaterialListBean is nested in DataBean, so outside
 * code names them as FixDetail.NotAllowTimeBean and FixDetail.DataBean.MaterialListBean. Every
 * class is Serializable, so a whole item graph can be passed as one object.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 维修项目详情 (shop server reply)
 */
public class FixDetail implements Serializable {

    /**
     * An int status rather than a boolean flag; this class doesn't interpret its values.
     */
    public int StatusCode;
    public String Message;
    /**
     * Null until set; each element describes one selectable item.
     */
    public List<DataBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * 维修项目
     */
    public static class DataBean implements Serializable {

        /**
         * Both ids default to 0 on a new instance, so a 0 may simply mean unset.
         */
        public int Id;
        public int ClassifyId;
        public String TypeDesc;
        public String Image;
        public String DetailImage;
        /**
         * Price is a double while PrepaidAmount is a String, so combining them requires parsing
         * the text first; a text such as "50.00" parses to 50.0.
         */
        public double Price;
        public String PrepaidAmount;
        public String Remark;
        public String Reminder;
        public String RepairRule;
        /**
         * WorkTime and AllowTime are free text with no format enforced here; the structured
         * blocked ranges live in NotAllowTime instead.
         */
        public String WorkTime;
        public String AllowTime;
        /**
         * Each entry gives a start and end as strings; a null list means none was set, which
         * differs from an empty list.
         */
        public List<NotAllowTimeBean> NotAllowTime;
        public List<MaterialListBean> MaterialList;
        /**
         * Starts false and changes only through setIscheck or a direct field write; it is the one
         * per-item flag beside the descriptive data.
         */
        public boolean ischeck;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getClassifyId() {
            return ClassifyId;
        }

        public void setClassifyId(int ClassifyId) {
            this.ClassifyId = ClassifyId;
        }

        public String getTypeDesc() {
            return TypeDesc;
        }

        public void setTypeDesc(String TypeDesc) {
            this.TypeDesc = TypeDesc;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getDetailImage() {
            return DetailImage;
        }

        public void setDetailImage(String DetailImage) {
            this.DetailImage = DetailImage;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getPrepaidAmount() {
            return PrepaidAmount;
        }

        public void setPrepaidAmount(String PrepaidAmount) {
            this.PrepaidAmount = PrepaidAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getReminder() {
            return Reminder;
        }

        public void setReminder(String Reminder) {
            this.Reminder = Reminder;
        }

        public String getRepairRule() {
            return RepairRule;
        }

        public void setRepairRule(String RepairRule) {
            this.RepairRule = RepairRule;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }

        public String getAllowTime() {
            return AllowTime;
        }

        public void setAllowTime(String AllowTime) {
            this.AllowTime = AllowTime;
        }

        public List<NotAllowTimeBean> getNotAllowTime() {
            return NotAllowTime;
        }

        public void setNotAllowTime(List<NotAllowTimeBean> NotAllowTime) {
            this.NotAllowTime = NotAllowTime;
        }

        public List<MaterialListBean> getMaterialList() {
            return MaterialList;
        }

        public void setMaterialList(List<MaterialListBean> MaterialList) {
            this.MaterialList = MaterialList;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        /**
         * 材料
         */
        public static class MaterialListBean implements Serializable {

            /**
             * Each material carries its own Id and Price, independent of the enclosing item's
             * Price; nothing here adds them together.
             */
            public int Id;
            public String MaterialName;
            public double Price;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getMaterialName() {
                return MaterialName;
            }

            public void setMaterialName(String MaterialName) {
                this.MaterialName = MaterialName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }
        }
    }

    /**
     * 不可预约的时间段
     */
    public static class NotAllowTimeBean implements Serializable {

        /**
         * Both ends are strings, so any overlap check against a chosen time has to parse them
         * first; this class compares nothing itself.
         */
        public String StartTime;
        public String EndTime;

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }
    }
}
