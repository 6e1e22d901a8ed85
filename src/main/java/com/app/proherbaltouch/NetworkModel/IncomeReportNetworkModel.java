/*
 * Holds one read-only income row with a source user id, a receiving user id, the income amount, an
 * admin charge and an entry date, all as text.
 */
package com.app.proherbaltouch.NetworkModel;

public class IncomeReportNetworkModel {
    private String Fromuserid;
    private String Userid;
    private String Directincome;
    private String Admincharge;
    private String Entrydate;

    public String getFromuserid() {
        return Fromuserid;
    }

    public String getUserid() {
        return Userid;
    }

    public String getDirectincome() {
        return Directincome;
    }

    public String getAdmincharge() {
        return Admincharge;
    }

    public String getEntrydate() {
        return Entrydate;
    }
}
