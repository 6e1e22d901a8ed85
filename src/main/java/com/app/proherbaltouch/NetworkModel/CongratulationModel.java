/*
 * Holds a read-only record pairing a sponsor's id and name with a user's id, name and password,
 * all kept as text.
 */
package com.app.proherbaltouch.NetworkModel;

public class CongratulationModel {
    private String SponserId;
    private String SponsorName;
    private String USerId;
    private String UserName;
    private String Password;

    public String getSponserId() {
        return SponserId;
    }

    public String getSponsorName() {
        return SponsorName;
    }

    public String getUSerId() {
        return USerId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPassword() {
        return Password;
    }
}
