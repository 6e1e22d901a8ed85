/*
 * Read-only credit, debit and balance figures held as strings, so any arithmetic on them needs
 * parsing first.
 */
package com.app.proherbaltouch.NetworkModel;

public class WalletModel {
    private String Credit;
    private String Debit;
    private String Balance;

    public String getCredit() {
        return Credit;
    }

    public String getDebit() {
        return Debit;
    }

    public String getBalance() {
        return Balance;
    }
}
