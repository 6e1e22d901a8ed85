/*
 * Holds one read-only cart row returned by GetPurchaseCardDetail and shown by CartAdapter.
 * Quantity, rate and amount are text rather than numbers.
 */
package com.app.proherbaltouch.NetworkModel;

public class CartNetworkModel {
    private String ProductName;
    private String Qty;
    private String Rate;
    private String Amount;

    public String getProductName() {
        return ProductName;
    }

    public String getQty() {
        return Qty;
    }

    public String getRate() {
        return Rate;
    }

    public String getAmount() {
        return Amount;
    }
}
