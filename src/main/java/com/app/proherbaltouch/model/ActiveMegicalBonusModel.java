/*
 * Holds one row of bonus data as strings: serial number, from and to dates, user id, pair and
 * payable amount. The fields are public and also have getters, and both give the same values that
 * the constructor stored in argument order.
 */
package com.app.proherbaltouch.model;

public class ActiveMegicalBonusModel {
    public String Sno;
    public String Fromdate;
    public String Todate;
    public String UserID;
    public String Pair;
   /**
    * No setter exists, so after construction this value changes only through direct field
    * assignment.
    */
   public String paybleamount;

    public ActiveMegicalBonusModel(String sno, String fromdate, String todate, String userID, String pair, String paybleamount) {
        Sno = sno;
        Fromdate = fromdate;
        Todate = todate;
        UserID = userID;
        Pair = pair;
        this.paybleamount = paybleamount;
    }

    public String getSno() {
        return Sno;
    }

    public String getFromdate() {
        return Fromdate;
    }

    public String getTodate() {
        return Todate;
    }

    public String getUserID() {
        return UserID;
    }

    public String getPair() {
        return Pair;
    }

    public String getPaybleamount() {
        return paybleamount;
    }
}
