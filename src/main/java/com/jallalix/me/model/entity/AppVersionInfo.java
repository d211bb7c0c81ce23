/*
 * The result of a version check: whether a newer version exists, its number and name, where to
 * download it, the notes to show and a force-update value.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * App版本检查结果 (checkAppVersion reply data); read by the update prompt
 */
public class AppVersionInfo implements Serializable {

    /** 是否有新版本 */
    public boolean update;
    /**
     * Numeric version, kept apart from the display text in versionName.
     */
    public int versionNo;
    public String versionName;
    public String downloadUrl;
    /**
     * Release notes text, kept as the server sent it.
     */
    public String updateContent;
    /**
     * An int, not a boolean like update, and this class gives none of its values a meaning.
     */
    public int forceUpdate;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
