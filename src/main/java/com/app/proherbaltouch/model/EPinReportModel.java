/*
 * Holds one row of an e-pin report as strings: serial number, the generating user id, the using
 * id, amount, status, date and e-pin number. Each value has a getter and a setter, so a row can be
 * changed after it is built.
 */
package com.app.proherbaltouch.model;

public class EPinReportModel {
    private String SNo;
    private String genratedUserId;
    private String usedId;
    private String amount;
    private String status;
    private String date;
    private String epinno;

    /**
     * The e-pin number is the last argument even though its getter and setter come first in the
     * class.
     */
    public EPinReportModel(String SNo, String genratedUserId, String usedId, String amount, String status, String date, String epinno) {
        this.SNo = SNo;
        this.genratedUserId = genratedUserId;
        this.usedId = usedId;
        this.amount = amount;
        this.status = status;
        this.date = date;
        this.epinno = epinno;
    }

    public String getEpinno() {
        return epinno;
    }

    /**
     * Setters store the value unchecked, nulls included.
     */
    public void setEpinno(String epinno) {
        this.epinno = epinno;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    public String getGenratedUserId() {
        return genratedUserId;
    }

    public void setGenratedUserId(String genratedUserId) {
        this.genratedUserId = genratedUserId;
    }

    public String getUsedId() {
        return usedId;
    }

    public void setUsedId(String usedId) {
        this.usedId = usedId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
