/*
 * Holds two double totals, sumCr and sumdr, set once and read through getters.
 */
package com.app.proherbaltouch.model;

public class RePurchaseDataModel {
    private double sumCr,sumdr;

    public RePurchaseDataModel(double sumCr, double sumdr) {
        this.sumCr = sumCr;
        this.sumdr = sumdr;
    }

    public double getSumCr() {
        return sumCr;
    }

    public double getSumdr() {
        return sumdr;
    }
}
