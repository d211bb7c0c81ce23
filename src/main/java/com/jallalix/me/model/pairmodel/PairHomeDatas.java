/*
 * Holds one entry with an id, an image string, service info text, a creation time string and a
 * Valid int, as public fields with pass-through accessors; ints default to 0 and strings to null
 * until set.
 */
package com.jallalix.me.model.pairmodel;

public class PairHomeDatas {

    public String CreateTime;
    public int Id;
    public String Image;
    public String ServiceInfo;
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

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getServiceInfo() {
        return ServiceInfo;
    }

    public void setServiceInfo(String ServiceInfo) {
        this.ServiceInfo = ServiceInfo;
    }

    public int getValid() {
        return Valid;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }
}
