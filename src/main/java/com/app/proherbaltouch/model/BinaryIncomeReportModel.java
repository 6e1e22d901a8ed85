/*
 * Holds one row of a binary income report as ten strings: serial number, from and to, user id,
 * pair, left and right totals, left and right carry values, and matching income. Unlike most
 * models here, every field has a setter as well as a getter, so a row can change after it is
 * built. No value is parsed or checked, so numbers and dates stay in whatever text form the caller
 * supplied.
 */
package com.app.proherbaltouch.model;

public class BinaryIncomeReportModel {
    /**
     * All ten values are kept as text, so any sum or comparison on them needs parsing first.
     */
    private String sno,from,to,userid,pair,totalleft,totalright,leftcarryapv,
            rightcarryapv,matchingincome;

    /**
     * Arguments are matched by position, and several are adjacent Strings, so putting two of them
     * in the wrong order compiles without any error.
     */
    public BinaryIncomeReportModel(String sno, String from, String to,
                                   String userid, String pair, String totalleft,
                                   String totalright, String leftcarryapv,
                                   String rightcarryapv, String matchingincome) {
        this.sno = sno;
        this.from = from;
        this.to = to;
        this.userid = userid;
        this.pair = pair;
        this.totalleft = totalleft;
        this.totalright = totalright;
        this.leftcarryapv = leftcarryapv;
        this.rightcarryapv = rightcarryapv;
        this.matchingincome = matchingincome;
    }

    public String getSno() {
        return sno;
    }

    /**
     * The setters replace one value at a time with no check, and a null is stored as given.
     */
    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getTotalleft() {
        return totalleft;
    }

    public void setTotalleft(String totalleft) {
        this.totalleft = totalleft;
    }

    public String getTotalright() {
        return totalright;
    }

    public void setTotalright(String totalright) {
        this.totalright = totalright;
    }

    public String getLeftcarryapv() {
        return leftcarryapv;
    }

    public void setLeftcarryapv(String leftcarryapv) {
        this.leftcarryapv = leftcarryapv;
    }

    public String getRightcarryapv() {
        return rightcarryapv;
    }

    public void setRightcarryapv(String rightcarryapv) {
        this.rightcarryapv = rightcarryapv;
    }

    public String getMatchingincome() {
        return matchingincome;
    }

    public void setMatchingincome(String matchingincome) {
        this.matchingincome = matchingincome;
    }
}
