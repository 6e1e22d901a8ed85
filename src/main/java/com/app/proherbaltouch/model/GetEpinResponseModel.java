/*
 * Pairs an e-pin number with its amount, both kept as text and readable only through getters.
 */
package com.app.proherbaltouch.model;

public class GetEpinResponseModel {
    private String EPinNo;
    private String Amount;

    public GetEpinResponseModel(String EPinNo, String amount) {
        this.EPinNo = EPinNo;
        Amount = amount;
    }

    public String getEPinNo() {
        return EPinNo;
    }

    public String getAmount() {
        return Amount;
    }
}
