/*
 * Holds one row of a direct income report as strings: serial number, user id, the user the income
 * came from, the amount and the entry date. Values are set once in the constructor and read
 * through getters.
 */
package com.app.proherbaltouch.model;

public class IncomeReportModel {
  private String sno,userid,fromuserid,directincome,entrydate;

    /**
     * Arguments are positional, so the three id and amount Strings must follow this order.
     */
    public IncomeReportModel(String sno, String userid, String fromuserid, String directincome, String entrydate) {
        this.sno = sno;
        this.userid = userid;
        this.fromuserid = fromuserid;
        this.directincome = directincome;
        this.entrydate = entrydate;
    }

    public String getSno() {
        return sno;
    }

    public String getUserid() {
        return userid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public String getDirectincome() {
        return directincome;
    }

    public String getEntrydate() {
        return entrydate;
    }
}
