/*
 * Describes one request for the async tasks: a key to match the result, the address, the method,
 * and a JSON body for POST. It also carries a file and a free string whose use depends on the
 * task.
 */
package com.app.proherbaltouch.Utils;

import org.json.JSONObject;

import java.io.File;

public class URL {
    private String key;
    private String url;
    private String method;
    /**
     * Read only when the method is "POST".
     */
    private JSONObject jsonObject;
    private File file;
    /**
     * FileDownloaderTask uses this as the name of the saved file in Downloads.
     */
    private String anyString;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getAnyString() {
        return anyString;
    }

    public void setAnyString(String anyString) {
        this.anyString = anyString;
    }
}
