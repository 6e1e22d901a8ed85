/*
 * Holds one read-only binary income report row, with every value as text. There are no setters or
 * constructors, so a deserializer must write the private fields directly.
 */
package com.app.proherbaltouch.NetworkModel;

public class BinaryIncomeReportNetworkModel {
    private String Fromdate;
    private String Todate;
    private String UserID;
    /**
     * Pair, the totals, the carry values and Paybleamount are Strings, so any arithmetic on them
     * needs parsing first.
     */
    private String Pair;
    private String TotalLeft;
    private String TotalRight;
    private String LeftcarryPv;
    private String RightCarryPv;
    private String Paybleamount;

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

    public String getTotalLeft() {
        return TotalLeft;
    }

    public String getTotalRight() {
        return TotalRight;
    }

    public String getLeftcarryPv() {
        return LeftcarryPv;
    }

    public String getRightCarryPv() {
        return RightCarryPv;
    }

    public String getPaybleamount() {
        return Paybleamount;
    }
}
