/*
 * Holds the repair-address choices from the shop server, each one a Name and a Remark.
 * AddressFixAdapter shows the Name and colours the Remark by comparing it with "已开通".
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 维修地址选项 (shop server reply)
 */
public class AddressFixBean implements Serializable {

    /**
     * AddressFixAdapter treats a null list as having no rows.
     */
    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public String Name;
        public String Remark;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
