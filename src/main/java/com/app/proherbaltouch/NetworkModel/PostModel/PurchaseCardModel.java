/*
 * Holds a request body with only the user id; MyCartActivity sends it to GetPurchaseCardDetail.
 */
package com.app.proherbaltouch.NetworkModel.PostModel;

public class PurchaseCardModel {
    private String userid;

    public PurchaseCardModel(String userid) {
        this.userid = userid;
    }
}
