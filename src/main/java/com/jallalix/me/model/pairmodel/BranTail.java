/*
 * Holds the detail of one business: the identity fields of a list entry plus a description and a
 * list of CarInfo items, each with a name, image, Price and BusinessPrice. The list is kept by
 * reference. getCarInfo returns the same list object passed to setCarInfo, so changes made through
 * either are seen by both, and it stays null until set.
 */
package com.jallalix.me.model.pairmodel;

import java.util.List;

public class BranTail {

    public String BusinessAddress;
    public int BusinessId;
    public String BusinessName;
    public String Description;
    public int Id;
    public String Image;

    /**
     * The field is named after the nested type. In a type position, CarInfo still resolves to the
     * nested class, because Java keeps type names and variable names apart.
     */
    public List<CarInfo> CarInfo;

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

    public List<CarInfo> getCarInfo() {
        return CarInfo;
    }

    public void setCarInfo(List<CarInfo> CarInfo) {
        this.CarInfo = CarInfo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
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

    /**
     * CarInfo is an inner, non-static class, so each instance is bound to an enclosing BranTail
     * and is created through one, as in tail.new CarInfo().
     */
    public class CarInfo {

        public double BusinessPrice;
        public int Id;
        public String Image;
        public String Name;
        /**
         * Price and BusinessPrice are stored separately; nothing here derives one from the other
         * or compares them.
         */
        public double Price;

        public double getBusinessPrice() {
            return BusinessPrice;
        }

        public void setBusinessPrice(double BusinessPrice) {
            this.BusinessPrice = BusinessPrice;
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

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }
    }
}
