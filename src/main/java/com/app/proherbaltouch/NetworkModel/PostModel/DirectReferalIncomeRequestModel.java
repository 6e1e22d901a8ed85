/*
 * Holds a request body with a from and to range, a user id and a round, all Strings. It has no
 * getters, so its values are set only through the constructor and read only by a serializer.
 */
package com.app.proherbaltouch.NetworkModel.PostModel;

public class DirectReferalIncomeRequestModel {
    private String from;
    private String to;
    private String userid;
    private String round;

    public DirectReferalIncomeRequestModel(String from, String to, String userid, String round) {
        this.from = from;
        this.to = to;
        this.userid = userid;
        this.round = round;
    }
}
