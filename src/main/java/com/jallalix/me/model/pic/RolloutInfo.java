/*
 * Holds an image URL with its float width and height as public fields.
 */
package com.jallalix.me.model.pic;

import java.io.Serializable;

public class RolloutInfo implements Serializable {

    public String url;
    public float width;
    public float height;

}
