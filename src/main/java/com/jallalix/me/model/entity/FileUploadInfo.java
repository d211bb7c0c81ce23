/*
 * The result of one file upload: the original file name and two path strings returned for it.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 文件上传结果
 */
public class FileUploadInfo implements Serializable {

    public String originalFileName;
    /**
     * relativePath and allRelativePath are separate values from the reply, and this class builds
     * neither one from the other.
     */
    public String relativePath;
    public String allRelativePath;

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getAllRelativePath() {
        return allRelativePath;
    }

    public void setAllRelativePath(String allRelativePath) {
        this.allRelativePath = allRelativePath;
    }
}
