/*
 * Read-only login result: the user id, display name and photo that RegisterActivity stores after a
 * match.
 */
package com.app.proherbaltouch.NetworkModel;

public class UserLogin {
    private String UserId;
    private String UserName;
    private String PhotoImage;

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPhotoImage() {
        return PhotoImage;
    }
}
