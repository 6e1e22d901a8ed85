/*
 * Holds one read-only deposit request: user id, amount, payment mode, online transaction id,
 * narration and an image value, all as text.
 */
package com.app.proherbaltouch.NetworkModel;

public class DepositRequestNetworkModel {
    private String UserId;
    private String Amount;
    private String PaymentMode;
    private String OnlineTransactionId;
    private String Narration;
    private String Img;

    public String getUserId() {
        return UserId;
    }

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
