/*
 * Describes one business entry: a record Id, a separate BusinessId, a name, an address and an
 * image string. It is Serializable and exposes public fields with accessors that store and return
 * values unchanged.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

public class BranLists implements Serializable{

    public String BusinessAddress;
    public int BusinessId;
    public String BusinessName;
    /**
     * Id and BusinessId are independent fields, and no code here keeps them equal or related.
     */
    public int Id;
    public String Image;

    public String getBusinessAddress() {
        return BusinessAddress;
    }

    public void setBusinessAddress(String BusinessAddress) {
        this.BusinessAddress = BusinessAddress;
    }

    public int getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(int BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String BusinessName) {
        this.BusinessName = BusinessName;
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
}
