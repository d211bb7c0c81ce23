/*
 * Holds one classification entry: an image string, a name, a creation time, a description, an id,
 * a type id and a validity int. It is Serializable, with getters and setters that only read and
 * write. Unset ints read as 0 and unset Strings as null. Only toString adds behaviour.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

public class SortListDatas implements Serializable {

    public String ClassifyImage;
    public String ClassifyName;
    public String CreateTime;
    public String Description;
    public int Id;
    public int TypeId;
    public int Valid;

    public String getClassifyImage() {
        return ClassifyImage;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDescription() { return Description; }

    public int getId() {
        return Id;
    }

    public int getTypeId() {
        return TypeId;
    }

    public int getValid() {
        return Valid;
    }

    public void setClassifyImage(String ClassifyImage) {
        this.ClassifyImage = ClassifyImage;
    }

    public void setClassifyName(String ClassifyName) {
        this.ClassifyName = ClassifyName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDescription(String description) { Description = description; }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }

    /**
     * Lists Id, TypeId, ClassifyName, CreateTime and Valid. String values are quoted, and a null
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "SortListDatas{" +
                "Id=" + Id +
                ", TypeId=" + TypeId +
                ", ClassifyName='" + ClassifyName + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Valid=" + Valid +
                '}';
    }
}
