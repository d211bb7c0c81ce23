/*
 * Holds one payment method as plain data: pay type, name, status, a checked flag and two icon
 * strings. The icon field may pack several image paths separated by commas. Two helper getters
 * split it and pick the first or the second entry. Each returns null when icon is null or empty or
 * has too few entries.
 */
package com.jallalix.me.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @描述 :支付方式信息
 */

public class PaymentMethodInfo implements Serializable{

    public int payType;

    public String icon;
    public String iconDis;
    public String name;
    public boolean isChecked;
    public int status;

    /**
     * 逗号分隔图片中的第一张, 代收款支付方式用到
     */
    public String getCollectMoneyPaymentIcon() {
        // A null or empty icon returns null here, before split is reached, since split on a null
        // icon would throw NullPointerException.
        if (TextUtils.isEmpty(icon)) {
            return null;
        }

        // split drops trailing empty strings. An icon of "," gives a zero-length array, which is
        // why the length check below is needed.
        String[] s = this.icon.split(",");
        if (s.length >= 1) {
          // For "a.png,b.png" this returns "a.png". For ",b.png" it returns "" rather than null,
          // because a leading empty entry is kept.
          return s[0];
        }

        return null;
    }
    /**
     * 逗号分隔图片中的第二张, 渠道购买用
     */
    public String getChannelBuyPaymentIcon() {
        if (TextUtils.isEmpty(icon)) {
            return null;
        }

        String[] s = this.icon.split(",");
        // For "a.png" alone, or "a.png," with its trailing empty entry dropped, the array has one
        // element, so the result is null.
        if (s.length >= 2) {
            return s[1];
        }

        return null;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconDis() {
        return iconDis;
    }

    public void setIconDis(String iconDis) {
        this.iconDis = iconDis;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
