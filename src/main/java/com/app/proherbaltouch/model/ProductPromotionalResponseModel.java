/*
 * Holds one row of promotional income as strings: serial number, source user id, direct income,
 * admin charge, entry date and payable amount. The fields are public and also have getters, and
 * the constructor fills them in argument order.
 */
package com.app.proherbaltouch.model;

public class ProductPromotionalResponseModel {
    /**
     * Public with no setter, so code outside the class can reassign it directly.
     */
    public String                      Sn;
    public String fromuserid,directincome,admincharge,
            entrydate;
    public String paybleamount;

    /**
     * Note that entrydate comes before paybleamount here, unlike the field declaration order.
     */
    public ProductPromotionalResponseModel(String sn, String fromuserid, String directincome, String admincharge, String entrydate, String paybleamount) {
        Sn = sn;
        this.fromuserid = fromuserid;
        this.directincome = directincome;
        this.admincharge = admincharge;
        this.entrydate = entrydate;
        this.paybleamount = paybleamount;
    }

    public String getSn() {
        return Sn;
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

    public String getEntrydate() {
        return entrydate;
    }

    public String getPaybleamount() {
        return paybleamount;
    }
}
