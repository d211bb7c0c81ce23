/*
 * Carries one page address string, pageUrl, with a getter and setter and no checks on its form.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 贷款/办卡分享页
 */
public class LoanCardShareInfo implements Serializable {

    public String pageUrl;

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
