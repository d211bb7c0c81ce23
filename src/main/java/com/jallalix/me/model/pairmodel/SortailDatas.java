/*
 * Holds one priced item tied to a classification through ClassifyId: a price, a unit string, a
 * description, a remark, a creation time and a validity int. Its accessors do nothing beyond
 * reading and writing fields. It is not Serializable and has no toString, so printing one shows
 * only the class name and hash.
 */
package com.jallalix.me.model.pairmodel;

public class SortailDatas {

    public int ClassifyId;
    public String CreateTime;
    public int Id;
    /**
     * A double, so sums across items can carry binary rounding. Unit is separate text with no
     * conversion between units.
     */
    public double Price;
    public String Remark;
    public String TypeDesc;
    public String Unit;
    public int Valid;

    public int getClassifyId() {
        return ClassifyId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public double getPrice() {
        return Price;
    }

    public String getRemark() {
        return Remark;
    }

    public String getTypeDesc() {
        return TypeDesc;
    }

    public String getUnit() {
        return Unit;
    }

    public int getValid() {
        return Valid;
    }

    public void setClassifyId(int ClassifyId) {
        this.ClassifyId = ClassifyId;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setTypeDesc(String TypeDesc) {
        this.TypeDesc = TypeDesc;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }
}
