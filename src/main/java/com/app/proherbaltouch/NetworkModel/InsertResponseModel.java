/*
 * Holds a write call's status row; EPinTransferActivity reads Column1 and treats "t" as success.
 */
package com.app.proherbaltouch.NetworkModel;

public class InsertResponseModel {
    private String Column1;
    private String Msg;

    public String getColumn1() {
        return Column1;
    }

    public String getMsg() {
        return Msg;
    }
}
