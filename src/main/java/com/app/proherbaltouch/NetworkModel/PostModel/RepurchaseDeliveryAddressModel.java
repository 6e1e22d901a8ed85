/*
 * Holds a request body for one delivery address, set once through the constructor and with no
 * getters. Unlike the response model, it carries city and state ids instead of names, plus the
 * owning user id.
 */
package com.app.proherbaltouch.NetworkModel.PostModel;

public class RepurchaseDeliveryAddressModel {
    private String name;
    private String mobile;
    private String alternatemobile;
    private String locality;
    private String flatno;
    private String pincode;
    private String cityid;
    private String stateid;
    private String landmark;
    private String userid;

    /**
     * Takes ten String parameters in field order, ending with cityid, stateid, landmark and
     * userid; swapping two of them still compiles, so argument order must be checked by hand.
     */
    public RepurchaseDeliveryAddressModel(String name, String mobile, String alternatemobile, String locality, String flatno, String pincode, String cityid, String stateid, String landmark, String userid) {
        this.name = name;
        this.mobile = mobile;
        this.alternatemobile = alternatemobile;
        this.locality = locality;
        this.flatno = flatno;
        this.pincode = pincode;
        this.cityid = cityid;
        this.stateid = stateid;
        this.landmark = landmark;
        this.userid = userid;
    }
}
