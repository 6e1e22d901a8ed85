/*
 * Runs the first URL as an HTTP request off the UI thread through HttpHelper and returns its key
 * together with the response body as text. The result is handed to the BackgroundResult in
 * onPostExecute. On any exception the data stays null.
 */
package com.app.proherbaltouch.Utils;

import android.os.AsyncTask;

public class MyAsyncTask extends AsyncTask<URL, String, resultData> {
    BackgroundResult br;

    public MyAsyncTask(BackgroundResult br) {
        this.br = br;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected resultData doInBackground(URL... urls) {
        resultData object = new resultData();
        try {
            object.setKey(urls[0].getKey());
            RequestPackage requestPackage = new RequestPackage();
            requestPackage.setRequestMethod(urls[0].getMethod());
            requestPackage.setEndPoint(urls[0].getUrl());
            if (urls[0].getMethod().equals("POST")) {
                // The POST body travels through HttpHelper's static jsonObject, which every task
                // shares, so it has to be set just before downloadUrl is called.
                HttpHelper.jsonObject = urls[0].getJsonObject();
            }
            object.setData(HttpHelper.downloadUrl(requestPackage));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected void onPostExecute(resultData resultData) {
        super.onPostExecute(resultData);
        br.result(resultData);
    }
}
