/*
 * Holds one read-only downline member row: the user's and parent's ids and names, a level, a
 * status, and registration and activation dates.
 */
package com.app.proherbaltouch.NetworkModel;

public class DonwlineTeamNetworkModel {
    private String Userid;
    private String Username;
    private String ParentUserId;
    /**
     * Userlevel is a String, so sorting by it compares text, and "10" comes before "9".
     */
    private String Userlevel;
    private String Status;
    private String RegDate;
    private String Activationdate;
    private String Parentname;

    public String getUserid() {
        return Userid;
    }

    public String getUsername() {
        return Username;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public String getUserlevel() {
        return Userlevel;
    }

    public String getStatus() {
        return Status;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getActivationdate() {
        return Activationdate;
    }

    public String getParentname() {
        return Parentname;
    }
}
