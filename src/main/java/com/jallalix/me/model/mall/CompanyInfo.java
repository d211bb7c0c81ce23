/*
 * Pairs a company id and name with a mutable selection flag that starts false. The only
 * constructor takes both values, so Java gives the class no no-argument constructor.
 */
package com.jallalix.me.model.mall;

public class CompanyInfo {
    public int CompanyId;
    public String CompanyName;
    public boolean isChoosed;

    public CompanyInfo(int companyId, String companyName) {
        CompanyId = companyId;
        CompanyName = companyName;
    }

    /**
     * Reads isChoosed; the getter drops the is prefix that the field carries.
     */
    public boolean getChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
