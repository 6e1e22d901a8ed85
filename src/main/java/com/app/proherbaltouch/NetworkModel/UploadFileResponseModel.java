/*
 * Read-only pair of a user id and a photo name; no setter or constructor in the class sets either
 * field.
 */
package com.app.proherbaltouch.NetworkModel;

public class UploadFileResponseModel {
    private String Userid;
    private String Photoname;

    public String getUserid() {
        return Userid;
    }

    public String getPhotoname() {
        return Photoname;
    }
}
