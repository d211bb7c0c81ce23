/*
 * Holds one repair type's fields: ids, a name, an image string, a creation time and a validity
 * int. It is Serializable and has plain getters and setters with no logic. Unset fields keep Java
 * defaults, so Id and ServiceInfoId read as 0 and the Strings as null.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

public class RepairTypeDatas implements Serializable {

    public String CreateTime;
    public int Id;
    public String Image;
    public int ServiceInfoId;
    public String TypeName;
    public int Valid;

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public String getImage() {
        return Image;
    }

    public int getServiceInfoId() {
        return ServiceInfoId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public int getValid() {
        return Valid;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public void setServiceInfoId(int ServiceInfoId) {
        this.ServiceInfoId = ServiceInfoId;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }
}
