/*
 * Holds the company's read-only bank details: bank, branch, account holder, account number, IFSC
 * code, UPI and three mobile payment fields, each as text.
 */
package com.app.proherbaltouch.NetworkModel;

public class CompaynyBankDetailNetworkModel {
    private String BankName;
    private String BranchName;
    private String UPI;
    private String AccountHolderName;
    /**
     * AccountNo is a String, so leading zeros and long digit runs are kept exactly as received.
     */
    private String AccountNo;
    private String IFSCCode;
    private String PayTM;
    private String GPay;
    private String PhonePe;

    public String getBankName() {
        return BankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getUPI() {
        return UPI;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public String getPayTM() {
        return PayTM;
    }

    public String getGPay() {
        return GPay;
    }

    public String getPhonePe() {
        return PhonePe;
    }
}
