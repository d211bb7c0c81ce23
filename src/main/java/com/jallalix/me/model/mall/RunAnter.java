/*
 * Pairs a name with an image URL string as public fields, each with a plain getter and setter that
 * neither check nor transform the value.
 */
package com.jallalix.me.model.mall;

public class RunAnter {

    public String ImageUrl;
    public String Name;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
