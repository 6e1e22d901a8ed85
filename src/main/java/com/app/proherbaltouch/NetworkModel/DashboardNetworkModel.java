/*
 * Holds read-only dashboard figures as text: credit, debit and balance, left and right bv, the
 * direct and team values for each side, and three income totals.
 */
package com.app.proherbaltouch.NetworkModel;

public class DashboardNetworkModel {
    /**
     * Every value here is a String, so a caller comparing or summing Credit and Debit must parse
     * them first and handle text that is not a number.
     */
    private String Credit;
    private String Debit;
    private String Balance;
    private String Leftbv;
    private String Rightbv;
    private String Leftdirect;
    private String Righdirect;
    private String Leftteam;
    private String Righteam;
    private String Levelincome;
    private String LeadershipPointIncome;
    private String RoyalIncome;

    public String getCredit() {
        return Credit;
    }

    public String getDebit() {
        return Debit;
    }

    public String getBalance() {
        return Balance;
    }

    public String getLeftbv() {
        return Leftbv;
    }

    public String getRightbv() {
        return Rightbv;
    }

    public String getLeftdirect() {
        return Leftdirect;
    }

    public String getRighdirect() {
        return Righdirect;
    }

    public String getLeftteam() {
        return Leftteam;
    }

    public String getRighteam() {
        return Righteam;
    }

    public String getLevelincome() {
        return Levelincome;
    }

    public String getLeadershipPointIncome() {
        return LeadershipPointIncome;
    }

    public String getRoyalIncome() {
        return RoyalIncome;
    }
}
