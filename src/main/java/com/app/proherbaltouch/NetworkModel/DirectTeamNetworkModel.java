/*
 * Holds one read-only direct team member row, all as text. It carries the user's and sponsor's
 * ids, contact and registration details, the parent's id and name, a status and a standing
 * position.
 */
package com.app.proherbaltouch.NetworkModel;

public class DirectTeamNetworkModel {
    private String UserId;
    private String SponserId;
    private String UserName;
    private String Gender;
    private String Mobile;
    private String Address;
    private String RegDate;
    private String ParentUserId;
    /**
     * Status1 and StandingPosition are passed through as received; no codes are interpreted here.
     */
    private String Status1;
    private String Parentname;
    private String StandingPosition;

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

    public String getStatus1() {
        return Status1;
    }

    public String getParentname() {
        return Parentname;
    }

    public String getStandingPosition() {
        return StandingPosition;
    }
}
