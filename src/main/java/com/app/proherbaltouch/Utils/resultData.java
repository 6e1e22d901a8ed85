/*
 * Output of the async tasks: the request's key plus the response text or file path, which stays
 * null on failure.
 */
package com.app.proherbaltouch.Utils;

public class resultData {
    private String key;
    private String data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
