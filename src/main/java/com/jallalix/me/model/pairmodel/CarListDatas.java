/*
 * Holds one business's id, name and logo string as public fields, with getters and setters that
 * pass values through untouched; unset strings read as null and the id as 0.
 */
package com.jallalix.me.model.pairmodel;

public class CarListDatas {

    public String BusinessLogo;
    public String BusinessName;
    public int Id;

    public String getBusinessLogo() {
        return BusinessLogo;
    }

    public void setBusinessLogo(String BusinessLogo) {
        this.BusinessLogo = BusinessLogo;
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
}
