/*
 * Holds one member of a direct team as strings: user and sponsor ids, name, gender, mobile,
 * address, registration date, parent user id, a status, the parent's name and a standing position.
 * The values are set only through the constructor and are read back through getters, so an
 * instance cannot change after it is built.
 */
package com.app.proherbaltouch.model;

public class DirectTeamModel {

    private String UserId;
    private String SponserId;
    private String UserName;
    private String Gender;
    private String Mobile;
    private String Address;
    private String RegDate;
    private String ParentUserId;
    private String status1;
    private String parentname;
    private String StandingPosition;

    /**
     * Apart from the first, the arguments are matched by position to the fields in declaration
     * order. The last two, parentname and standingPosition, follow status1.
     */
    public DirectTeamModel(String sno, String userId, String sponserId, String userName, String gender, String mobile, String address, String regDate, String parentUserId, String status1,String parentname,String standingPosition) {
        UserId = userId;
        SponserId = sponserId;
        UserName = userName;
        Gender = gender;
        Mobile = mobile;
        Address = address;
        RegDate = regDate;
        ParentUserId = parentUserId;
        this.status1 = status1;
        this.parentname=parentname;
        this.StandingPosition=standingPosition;
    }

    public String getUserId() {
        return UserId;
    }

    public String getSponserId() {
        return SponserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getGender() {
        return Gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getAddress() {
        return Address;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    /**
     * Returns the status1 argument as passed to the constructor, unconverted.
     */
    public String getStatus1() {
        return status1;
    }

    public String getParentname() {
        return parentname;
    }

    public String getStandingPosition() {
        return StandingPosition;
    }
}
