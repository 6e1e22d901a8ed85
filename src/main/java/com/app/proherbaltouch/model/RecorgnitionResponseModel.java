/*
 * Holds one income record as strings. RecorgnitionAdpter reads it to fill one row: serial number,
 * user id, source user id, direct income, admin charge, TDS charge, payable amount and entry date.
 * The fields are public and also have getters; the values are stored in the order the constructor
 * receives them.
 */
package com.app.proherbaltouch.model;

public class RecorgnitionResponseModel {
    /**
     * Public fields with no setters, so code outside the class can reassign them directly.
     */
    public String Sn;
    public String userid,fromuserid,directincome,admincharge
            ,tdscharge,paybleamount,entrydate;


    /**
     * Arguments are positional and all Strings, so a misordered call compiles and puts values in
     * the wrong fields. RecorgnitionAdpter would then show them under the wrong labels.
     */
    public RecorgnitionResponseModel(String sn, String userid, String fromuserid, String directincome, String admincharge, String tdscharge, String paybleamount, String entrydate) {
        Sn = sn;
        this.userid = userid;
        this.fromuserid = fromuserid;
        this.directincome = directincome;
        this.admincharge = admincharge;
        this.tdscharge = tdscharge;
        this.paybleamount = paybleamount;
        this.entrydate = entrydate;
    }

    public String getSn() {
        return Sn;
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

    public String getAdmincharge() {
        return admincharge;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public String getPaybleamount() {
        return paybleamount;
    }

    public String getEntrydate() {
        return entrydate;
    }
}
