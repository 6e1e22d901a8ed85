/*
 * Holds one withdrawal request as strings: serial number, request and approval dates, amount, TDS
 * and admin charges, net amount, status, payment mode and transaction id. The values are set once
 * in the constructor and read through getters. WidthrawlRequestDetailAdapter passes them to its
 * row in getter order.
 */
package com.app.proherbaltouch.model;

public class WidthrawlRequestDetailModel {

    /**
     * Every value is text, so the net amount is stored as given, not worked out from the amount
     * and charges.
     */
    private String sNo;
    private String MentionDate;
    private String ApproveDate;
    private String Amount;
    private String TDSCharge;
    private String AdminCharge;
    private String NetAmount;
    private String Status;
    private String PaymentMode;
    private String TransactionId;

    /**
     * The sNo argument is the serial number shown in the row's S.No column.
     */
    public WidthrawlRequestDetailModel(String sNo, String mentionDate, String approveDate, String amount, String tdsCharge, String adminCharge, String netAmount, String status, String paymentMode, String transactionId) {
        this.sNo = sNo;
        MentionDate = mentionDate;
        ApproveDate = approveDate;
        Amount = amount;
        TDSCharge = tdsCharge;
        AdminCharge = adminCharge;
        NetAmount = netAmount;
        Status = status;
        PaymentMode = paymentMode;
        TransactionId = transactionId;
    }

    /**
     * Named getsNo to match the field sNo; WidthrawlRequestDetailAdapter calls it by this name.
     */
    public String getsNo() {
        return sNo;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public String getAmount() {
        return Amount;
    }

    public String getTDSCharge() {
        return TDSCharge;
    }

    public String getAdminCharge() {
        return AdminCharge;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public String getStatus() {
        return Status;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getTransactionId() {
        return TransactionId;
    }
}
