/*
 * Bundles an authentication type and status with a display name and four int image values, one for
 * each stage the field names give: not applied, pending, passed and failed. The full constructor
 * sets all seven fields. The no-arg constructor leaves the two Integer fields and name null and
 * the four ints at 0.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class AuthItem implements Serializable {

    /**
     * authType and authStatus are boxed, so they may be null, and unboxing a null into an int
     * throws NullPointerException.
     */
    public Integer authType;

    public Integer authStatus;

    public String name;

    public int not_applied_imgage;

    public int pending_audit_image;

    public int audit_through_image;

    public int audit_failure_image;

    /**
     * The four image arguments are all int and are assigned by position in the order not applied,
     * pending, through, failure. Swapping two of them still compiles without any warning.
     */
    public AuthItem(Integer authType, Integer authStatus, String name, int not_applied_imgage,
                    int pending_audit_image, int audit_through_image, int audit_failure_image) {
        this.authType = authType;
        this.authStatus = authStatus;
        this.name = name;
        this.not_applied_imgage = not_applied_imgage;
        this.pending_audit_image = pending_audit_image;
        this.audit_through_image = audit_through_image;
        this.audit_failure_image = audit_failure_image;
    }

    public AuthItem() {

    }

    public int getAudit_failure_image() {
        return audit_failure_image;
    }

    public int getAudit_through_image() {
        return audit_through_image;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public Integer getAuthType() {
        return authType;
    }

    public String getName() {
        return name;
    }

    public int getNot_applied_imgage() {
        return not_applied_imgage;
    }

    public int getPending_audit_image() {
        return pending_audit_image;
    }

    public void setAudit_failure_image(int audit_failure_image) {
        this.audit_failure_image = audit_failure_image;
    }

    public void setAudit_through_image(int audit_through_image) {
        this.audit_through_image = audit_through_image;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNot_applied_imgage(int not_applied_imgage) {
        this.not_applied_imgage = not_applied_imgage;
    }

    public void setPending_audit_image(int pending_audit_image) {
        this.pending_audit_image = pending_audit_image;
    }
}
