/*
 * Describes one carousel image record as public fields, with accessors only for the image name and
 * URL and a toString that prints every field.
 */
package com.jallalix.me.model.mall;

/**
 * 创建：轮播图数据库bean类
 */

public class BtnLantDatas{

    /* {"CreateTime":"0001-01-01T00:00:00+08:00","Displayorder":5,"EndTime":"0001-01-01T00:00:00+08:00",
    "Id":1,"ImageName":"111","ImageUrl":"222","StartTime":"0001-01-01T00:00:00+08:00",
    "Type":2,"Valid":33}*/

    public int Id;
    public String ImageName;
    public String ImageUrl;
    public int Displayorder;
    public String StartTime;
    public String EndTime;
    public int Type;
    public String CreateTime;
    public int Valid;



    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, wrapping String fields in single quotes. A null
        // String prints as 'null', so Id 1 with ImageName unset yields BtnLantDatas{Id=1,
        // ImageName='null', ...}.
        return "BtnLantDatas{" +
                "Id=" + Id +
                ", ImageName='" + ImageName + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", Displayorder=" + Displayorder +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Type=" + Type +
                ", CreateTime='" + CreateTime + '\'' +
                ", Valid=" + Valid +
                '}';
    }
}
