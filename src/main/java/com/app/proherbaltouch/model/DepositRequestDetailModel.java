/*
 * Holds the thirteen String fields of one deposit request, all set once by the constructor. No
 * setters exist, so an instance does not change after it is built. Getters are provided for the
 * serial number, user id, amount, payment mode, online transaction id, narration and image.
 */
package com.app.proherbaltouch.model;

public class DepositRequestDetailModel {

    private String Sno;
    private String MentionDate;
    private String ApproveDate;
    private String Status;
    private String BankName;
    private String AccountNo;
    private String UserId;
    private String UserName;
    private String Amount;
    private String PaymentMode;
    private String OnlineTransactionId;
    private String Narration;
    private String Img;

    /**
     * Every argument is a String, so a caller passing them in a different order still compiles and
     * silently stores values in the wrong fields. Keep the order as declared.
     */
    public DepositRequestDetailModel(String sno, String mentionDate, String approveDate, String status, String bankName, String accountNo, String userId, String userName, String amount, String paymentMode, String onlineTransactionId, String narration, String img) {
        Sno = sno;
        MentionDate = mentionDate;
        ApproveDate = approveDate;
        Status = status;
        BankName = bankName;
        AccountNo = accountNo;
        UserId = userId;
        UserName = userName;
        Amount = amount;
        PaymentMode = paymentMode;
        OnlineTransactionId = onlineTransactionId;
        Narration = narration;
        Img = img;
    }

    public String getSno() {
        return Sno;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * The amount stays a String exactly as given; nothing here parses or checks it as a number.
     */
    public String getAmount() {
        return Amount;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getOnlineTransactionId() {
        return OnlineTransactionId;
    }

    public String getNarration() {
        return Narration;
    }

    public String getImg() {
        return Img;
    }
}
