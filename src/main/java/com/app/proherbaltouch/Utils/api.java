/*
 * Static helpers that start a network request against the same host as MyWebService and show a
 * loading dialog while it runs. Each helper builds a URL holder with the caller's key, the full
 * address, the method and one payload. It then starts the matching background task and returns the
 * dialog so the caller can dismiss it from its callback.
 */
package com.app.proherbaltouch.Utils;

import android.app.Dialog;
import android.content.Context;

import java.io.File;

import org.json.JSONObject;

public class api {
    public static Dialog fetchData(Context context, String key, String url, BackgroundResult br) {
        URL u = new URL();
        u.setKey(key);
        // url is appended directly, so it must be a relative path with no leading slash to avoid a
        // double slash.
        u.setUrl("https://application.shop.example/" + url);
        u.setMethod("GET");
        // The dialog is shown before the task starts and is not closed here.
        Dialog d = LoadingDialog.ShowDialog(context, false, null);
        new MyAsyncTask(br).execute(u);
        return d;
    }

    public static Dialog postData(Context context, String key, String url, JSONObject jsonObject, BackgroundResult br) {
        URL u = new URL();
        u.setKey(key);
        u.setUrl("https://application.shop.example/" + url);
        u.setMethod("POST");
        u.setJsonObject(jsonObject);
        Dialog d = LoadingDialog.ShowDialog(context, false, null);
        new MyAsyncTask(br).execute(u);
        return d;
    }

    public static Dialog postFile(Context context, String key, String url, File file, BackgroundResult br) {
        URL u = new URL();
        u.setKey(key);
        u.setUrl("https://application.shop.example/" + url);
        u.setMethod("POST");
        u.setFile(file);
        Dialog d = LoadingDialog.ShowDialog(context, false, null);
        new UploadFileAsyncTask(br).execute(u);
        return d;
    }

    public static Dialog downloadFile(Context context, String key, String url, String fileName, BackgroundResult br) {
        URL u = new URL();
        u.setKey(key);
        u.setUrl("https://application.shop.example/" + url);
        u.setMethod("POST");
        u.setAnyString(fileName);
        Dialog d = LoadingDialog.ShowDialog(context, false, null);
        new FileDownloaderTask(br).execute(u);
        return d;
    }
}
