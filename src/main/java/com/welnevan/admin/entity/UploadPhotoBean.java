/*
 * Response to a photo upload, adding the path string the server returns to the inherited status
 * and message.
 */
package com.welnevan.admin.entity;

public class UploadPhotoBean extends CommonBean {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
