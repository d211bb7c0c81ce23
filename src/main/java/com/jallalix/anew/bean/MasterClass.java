/*
 * Groups repair categories: each Data element pairs one maintenance type, carrying only a type
 * name, with the list of classify entries under it. Each classify entry has an id, a name and a
 * click flag. The nesting is two levels deep, so finding an entry by id means walking every
 * group's list.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 维修分类 (shop server reply)
 */
public class MasterClass implements Serializable {

    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * A separate object rather than a plain string, so getMaintenanceType().getTypeName()
         * needs the object to be non-null first.
         */
        public MaintenanceTypeBean MaintenanceType;
        public List<MaintenanceClassifyListBean> MaintenanceClassifyList;

        public MaintenanceTypeBean getMaintenanceType() {
            return MaintenanceType;
        }

        public void setMaintenanceType(MaintenanceTypeBean MaintenanceType) {
            this.MaintenanceType = MaintenanceType;
        }

        public List<MaintenanceClassifyListBean> getMaintenanceClassifyList() {
            return MaintenanceClassifyList;
        }

        public void setMaintenanceClassifyList(List<MaintenanceClassifyListBean> MaintenanceClassifyList) {
            this.MaintenanceClassifyList = MaintenanceClassifyList;
        }

        public static class MaintenanceTypeBean implements Serializable {

            public String TypeName;

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }
        }

        public static class MaintenanceClassifyListBean implements Serializable {

            public int Id;
            public String ClassifyName;
            /**
             * Starts false on each entry; nothing here clears the other entries when one is set,
             * so any single-selection rule must be kept by the caller.
             */
            public boolean click;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getClassifyName() {
                return ClassifyName;
            }

            public void setClassifyName(String ClassifyName) {
                this.ClassifyName = ClassifyName;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
