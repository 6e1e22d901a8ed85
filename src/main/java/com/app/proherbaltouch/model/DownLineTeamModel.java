/*
 * Holds one member of a downline team as strings: serial number, user id, name, parent user id,
 * level, status, registration date and activation date. The values are set only in the constructor
 * and read through getters.
 */
package com.app.proherbaltouch.model;

public class DownLineTeamModel {

    private String sNo;
    private String userId;
    private String userName;
    private String parentUserId;
    private String userLevel;
    private String status;
    private String regDate;
    private String activationDate;
    private String ParentUserId;

    /**
     * Arguments are positional; getParentUserId returns the fourth one, parentUserId.
     */
    public DownLineTeamModel(String sNo, String userId, String userName, String parentUserId, String userLevel, String status, String regDate, String activationDate, String uplineUserId) {
        this.sNo = sNo;
        this.userId = userId;
        this.userName = userName;
        this.parentUserId = parentUserId;
        this.userLevel = userLevel;
        this.status = status;
        this.regDate = regDate;
        this.activationDate = activationDate;
        ParentUserId = uplineUserId;
    }

    /**
     * The getter is named getsNo to match the field sNo.
     */
    public String getsNo() {
        return sNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getStatus() {
        return status;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getActivationDate() {
        return activationDate;
    }
}
