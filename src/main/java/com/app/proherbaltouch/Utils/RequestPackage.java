/*
 * Method and endpoint pair that MyAsyncTask fills from a URL and HttpHelper.downloadUrl reads. Any
 * method other than "POST" is sent as a GET.
 */
package com.app.proherbaltouch.Utils;

public class RequestPackage {
    private String requestMethod;
    private String endPoint;

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
