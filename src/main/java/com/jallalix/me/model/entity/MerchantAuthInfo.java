/*
 * Merchant verification record: a status, business details such as licence number, legal person,
 * email, industry id and name, customer phone and remark, plus a nested QualificationBean of photo
 * references. Every field is public with a plain getter and setter and no checks. status is a
 * primitive int and so reads 0 when it is never set, while mchDealType is a boxed Integer that can
 * stay null.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 商户认证信息
 */
public class MerchantAuthInfo implements Serializable {

    /**
     * Its values are not defined in this class; a missing value cannot be told apart from 0.
     */
    public int status;
    /**
     * Boxed, so null is distinct from 0; unboxing it while null throws a NullPointerException, so
     * check it first.
     */
    public Integer mchDealType;
    /**
     * Stored as given, with no format or length check.
     */
    public String licenseNo;
    public String legalPerson;
    public String email;
    /**
     * Field and getter names are spelled as they stand; renaming them changes the bean property
     * names that any name-based mapping relies on.
     */
    public String industrId;
    /**
     * This pairs with industrId, but nothing here keeps the id and the name consistent.
     */
    public String industrName;
    public String customerPhone;
    public String remark;
    /**
     * May be null when no photos were supplied; check it before reading any photo field.
     */
    public QualificationBean qualification;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getMchDealType() {
        return mchDealType;
    }

    public void setMchDealType(Integer mchDealType) {
        this.mchDealType = mchDealType;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIndustrId() {
        return industrId;
    }

    public void setIndustrId(String industrId) {
        this.industrId = industrId;
    }

    public String getIndustrName() {
        return industrName;
    }

    public void setIndustrName(String industrName) {
        this.industrName = industrName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public QualificationBean getQualification() {
        return qualification;
    }

    public void setQualification(QualificationBean qualification) {
        this.qualification = qualification;
    }

    /**
     * 商户资质照片: xPhoto is the stored path, xPhotoAll the full url
     */
    public static class QualificationBean implements Serializable {

        /**
         * Each photo has a pair of fields that are set separately; nothing here derives one from
         * the other, so a path and its full form can disagree.
         */
        public String licensePhoto;
        /**
         * This can be set while licensePhoto is null, or the other way round; no check ties them
         * together.
         */
        public String licensePhotoAll;
        public String facadePhoto;
        public String facadePhotoAll;
        public String innerPhoto;
        public String innerPhotoAll;
        /**
         * A single string with no All counterpart, unlike the three photo pairs.
         */
        public String weixin;

        public String getLicensePhoto() {
            return licensePhoto;
        }

        public void setLicensePhoto(String licensePhoto) {
            this.licensePhoto = licensePhoto;
        }

        public String getLicensePhotoAll() {
            return licensePhotoAll;
        }

        public void setLicensePhotoAll(String licensePhotoAll) {
            this.licensePhotoAll = licensePhotoAll;
        }

        public String getFacadePhoto() {
            return facadePhoto;
        }

        public void setFacadePhoto(String facadePhoto) {
            this.facadePhoto = facadePhoto;
        }

        public String getFacadePhotoAll() {
            return facadePhotoAll;
        }

        public void setFacadePhotoAll(String facadePhotoAll) {
            this.facadePhotoAll = facadePhotoAll;
        }

        public String getInnerPhoto() {
            return innerPhoto;
        }

        public void setInnerPhoto(String innerPhoto) {
            this.innerPhoto = innerPhoto;
        }

        public String getInnerPhotoAll() {
            return innerPhotoAll;
        }

        public void setInnerPhotoAll(String innerPhotoAll) {
            this.innerPhotoAll = innerPhotoAll;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }
}
