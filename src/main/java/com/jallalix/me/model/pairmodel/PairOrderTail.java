/*
 * Holds one repair order's detail as three parts: a flag-like int and a text timeout at the top
 * level, a structured list of material line items, and a flat record of order fields. Callers fill
 * it through the setters or the public fields directly. They read it back through the getters.
 * Nothing here computes, validates or links the parts. Each value is exactly what was last
 * assigned, or the Java default (0, 0.0, null) if never set. The only behaviour beyond storage is
 * the toString methods, which build readable text from the fields.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and both nested classes are too, so an instance can be written with Java
 * serialization as a whole graph. This works only if the List stored in MaterialListBean.data is
 * itself a serializable implementation.
 */
public class PairOrderTail implements Serializable {

    /**
     * Stored as a plain int with no range check. It stays 0 until set.
     */
    public int MaterialIsNull;
    /**
     * A structured list of materials, separate from OrderDataBean.MaterialList, which is a plain
     * String. Nothing here keeps the two in step, so they can disagree.
     */
    public MaterialListBean MaterialList;
    /**
     * Kept as raw text. It is not parsed or checked for any format.
     */
    public String TimeOut;
    /**
     * Null until setOrderData is called or the field is assigned, so readers must allow for a
     * missing order record.
     */
    public OrderDataBean orderData;

    public int getMaterialIsNull() {
        return MaterialIsNull;
    }

    public MaterialListBean getMaterialList() {
        return MaterialList;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public String getTimeOut() {
        return TimeOut;
    }

    public void setMaterialIsNull(int MaterialIsNull) {
        this.MaterialIsNull = MaterialIsNull;
    }

    public void setMaterialList(MaterialListBean MaterialList) {
        this.MaterialList = MaterialList;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    public void setTimeOut(String TimeOut) {
        this.TimeOut = TimeOut;
    }

    /**
     * Builds the text by concatenation, so a null MaterialList or orderData prints as "null"
     * instead of throwing. For example, MaterialIsNull=1 and TimeOut="30" with nothing else set
     * gives PairOrderTail{MaterialIsNull=1, MaterialList=null, TimeOut='30', orderData=null}.
     */
    @Override
    public String toString() {
        return "PairOrderTail{" +
                "MaterialIsNull=" + MaterialIsNull +
                ", MaterialList=" + MaterialList +
                ", TimeOut='" + TimeOut + '\'' +
                ", orderData=" + orderData +
                '}';
    }

    /**
     * Static nested, so it can be created with new PairOrderTail.MaterialListBean() without an
     * outer instance. It has no toString of its own, so the outer toString shows its class name
     * and hash, not the list contents.
     */
    public static class MaterialListBean implements Serializable{

        /**
         * Returns the stored list reference itself, so changes made through the returned list
         * change this bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Null until set. Code that iterates it must check for null first.
         */
        public List<DataBean> data;

        /**
         * Keeps the caller's list reference without copying. Later changes to that list show up
         * here.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One material line item: an id, a name, a count and a unit price. Static nested, so it
         * can be built without an enclosing object.
         */
        public static class DataBean implements Serializable{

            public int materialId;
            public String materialName;
            /**
             * A whole-number count. No line total is stored; a caller would derive one, for
             * example 3 × 12.5 = 37.5.
             */
            public int materialNum;
            /**
             * Held as a double, so sums of prices can carry binary rounding; for example, 0.1
             * added three times is not exactly 0.3.
             */
            public double materialPrice;

            public int getMaterialId() {
                return materialId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public int getMaterialNum() {
                return materialNum;
            }

            public double getMaterialPrice() {
                return materialPrice;
            }

            public void setMaterialId(int materialId) {
                this.materialId = materialId;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setMaterialNum(int materialNum) {
                this.materialNum = materialNum;
            }

            public void setMaterialPrice(double materialPrice) {
                this.materialPrice = materialPrice;
            }

            /**
             * Quotes materialName. A null name prints as 'null' rather than causing an exception.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "materialId=" + materialId +
                        ", materialName='" + materialName + '\'' +
                        ", materialNum=" + materialNum +
                        ", materialPrice=" + materialPrice +
                        '}';
            }
        }
    }

    /**
     * A flat record of order fields with no nested objects. Static nested, so it can be created on
     * its own.
     */
    public static class OrderDataBean implements Serializable{

        /**
         * Several money amounts follow: ActualAmount, DeductionMoney, MaterialAmount, OrderAmount,
         * PrepaidAmount and RepairAmount. None is derived from the others here; each holds only
         * what was last set.
         */
        public double ActualAmount;
        public String AreaId;
        public String CityId;
        public String Contacts;
        public String CreateTime;
        public int DeductMoneyStatus;
        public double DeductionMoney;
        public int DispatchStatus;
        public String Image;
        /**
         * Latitude and Longitude default to 0.0, which cannot be told apart from a real zero
         * coordinate.
         */
        public double Latitude;
        public double Longitude;
        public double MaterialAmount;
        /**
         * Text, unlike the outer MaterialList field, which holds parsed DataBean items.
         */
        public String MaterialList;
        public String MobileNo;
        public double OrderAmount;
        /**
         * The order id is a String here, while the user and personnel ids are ints.
         */
        public String OrderId;
        public int OrderStatus;
        public int PayType;
        public String PersonImage;
        public String PersonRemark;
        public double PrepaidAmount;
        public String ProvinceId;
        public String Remark;
        public String RepairAddress;
        public double RepairAmount;
        public String RepairContent;
        public int RepairPersonnelId;
        public String RepairTime;
        public int Type;
        public int TypeDetailId;
        public String UpdateTime;
        public int UserId;
        /**
         * An int with no range check, defaulting to 0.
         */
        public int Valid;

        public double getActualAmount() {
            return ActualAmount;
        }

        public String getAreaId() {
            return AreaId;
        }

        public String getCityId() {
            return CityId;
        }

        public String getContacts() {
            return Contacts;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getDeductMoneyStatus() {
            return DeductMoneyStatus;
        }

        public double getDeductionMoney() {
            return DeductionMoney;
        }

        public int getDispatchStatus() {
            return DispatchStatus;
        }

        public String getImage() {
            return Image;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public double getMaterialAmount() {
            return MaterialAmount;
        }

        public String getMaterialList() {
            return MaterialList;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public String getOrderId() {
            return OrderId;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public int getPayType() {
            return PayType;
        }

        public String getPersonImage() {
            return PersonImage;
        }

        public String getPersonRemark() {
            return PersonRemark;
        }

        public double getPrepaidAmount() {
            return PrepaidAmount;
        }

        public String getProvinceId() {
            return ProvinceId;
        }

        public String getRemark() {
            return Remark;
        }

        public String getRepairAddress() {
            return RepairAddress;
        }

        public double getRepairAmount() {
            return RepairAmount;
        }

        public String getRepairContent() {
            return RepairContent;
        }

        public int getRepairPersonnelId() {
            return RepairPersonnelId;
        }

        public String getRepairTime() {
            return RepairTime;
        }

        public int getType() {
            return Type;
        }

        public int getTypeDetailId() {
            return TypeDetailId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public int getUserId() {
            return UserId;
        }

        public int getValid() {
            return Valid;
        }

        /**
         * The setters below store their argument as given, with no validation, trimming or
         * copying.
         */
        public void setActualAmount(double ActualAmount) {
            this.ActualAmount = ActualAmount;
        }

        public void setAreaId(String AreaId) {
            this.AreaId = AreaId;
        }

        public void setCityId(String CityId) {
            this.CityId = CityId;
        }

        public void setContacts(String Contacts) {
            this.Contacts = Contacts;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDeductMoneyStatus(int DeductMoneyStatus) {
            this.DeductMoneyStatus = DeductMoneyStatus;
        }

        /**
         * Assigns without this. because the parameter's lower-case name differs from the field
         * name, so there is no shadowing.
         */
        public void setDeductionMoney(double deductionMoney) {
            DeductionMoney = deductionMoney;
        }

        public void setDispatchStatus(int DispatchStatus) {
            this.DispatchStatus = DispatchStatus;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setMaterialAmount(double MaterialAmount) {
            this.MaterialAmount = MaterialAmount;
        }

        public void setMaterialList(String MaterialList) {
            this.MaterialList = MaterialList;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public void setPersonImage(String PersonImage) {
            this.PersonImage = PersonImage;
        }

        public void setPersonRemark(String PersonRemark) {
            this.PersonRemark = PersonRemark;
        }

        public void setPrepaidAmount(double PrepaidAmount) {
            this.PrepaidAmount = PrepaidAmount;
        }

        public void setProvinceId(String ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setRepairAddress(String RepairAddress) {
            this.RepairAddress = RepairAddress;
        }

        public void setRepairAmount(double RepairAmount) {
            this.RepairAmount = RepairAmount;
        }

        public void setRepairContent(String RepairContent) {
            this.RepairContent = RepairContent;
        }

        public void setRepairPersonnelId(int RepairPersonnelId) {
            this.RepairPersonnelId = RepairPersonnelId;
        }

        public void setRepairTime(String RepairTime) {
            this.RepairTime = RepairTime;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeDetailId(int TypeDetailId) {
            this.TypeDetailId = TypeDetailId;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setValid(int Valid) {
            this.Valid = Valid;
        }

        /**
         * Quotes each String field and concatenates the numeric ones, so null Strings print as
         * 'null'.
         */
        @Override
        public String toString() {
            return "OrderDataBean{" +
                    "ActualAmount=" + ActualAmount +
                    ", AreaId='" + AreaId + '\'' +
                    ", CityId='" + CityId + '\'' +
                    ", Contacts='" + Contacts + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", DeductMoneyStatus=" + DeductMoneyStatus+
                    ", DispatchStatus=" + DispatchStatus +
                    ", Image='" + Image + '\'' +
                    ", Latitude=" + Latitude +
                    ", Longitude=" + Longitude +
                    ", MaterialAmount=" + MaterialAmount +
                    ", MaterialList='" + MaterialList + '\'' +
                    ", MobileNo='" + MobileNo + '\'' +
                    ", OrderAmount=" + OrderAmount +
                    ", OrderId='" + OrderId + '\'' +
                    ", OrderStatus=" + OrderStatus +
                    ", PayType=" + PayType +
                    ", PersonImage='" + PersonImage + '\'' +
                    ", PersonRemark='" + PersonRemark + '\'' +
                    ", PrepaidAmount=" + PrepaidAmount +
                    ", ProvinceId='" + ProvinceId + '\'' +
                    ", Remark='" + Remark + '\'' +
                    ", RepairAddress='" + RepairAddress + '\'' +
                    ", RepairAmount=" + RepairAmount +
                    ", RepairContent='" + RepairContent + '\'' +
                    ", RepairPersonnelId=" + RepairPersonnelId +
                    ", RepairTime='" + RepairTime + '\'' +
                    ", Type=" + Type +
                    ", TypeDetailId=" + TypeDetailId +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", UserId=" + UserId +
                    ", Valid=" + Valid +
                    '}';
        }
    }

}
