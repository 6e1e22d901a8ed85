/*
 * Downloads the first URL's resource off the UI thread with OkHttp. It sends an empty-bodied POST
 * when the method is "POST" and a GET otherwise, then writes the whole body to the public
 * Downloads directory. On success the result's data is the saved file's path. On a non-2xx status
 * or any exception the data stays null.
 */
package com.app.proherbaltouch.Utils;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileDownloaderTask extends AsyncTask<URL, String, resultData> {
    BackgroundResult br;

    public FileDownloaderTask(BackgroundResult br) {
        this.br = br;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected resultData doInBackground(URL... urls) {
        resultData rd = new resultData();
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        try {
            // The key is set first so the caller can still match a failed result to its request.
            rd.setKey(urls[0].getKey());

            Request.Builder builder = new Request.Builder()
                    .url(urls[0].getUrl());
            if (urls[0].getMethod().equals("POST")) {
                // OkHttp requires a body for POST, so an empty one with no media type is sent.
                builder.post(RequestBody.create(new byte[0], null));
            }
            Response response = client.newCall(builder.build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                // The response is closed and the result comes back with data still null.
                return rd;
            }
            // The full body is held in memory before it is written out.
            byte[] bytes = response.body().bytes();

            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            // anyString is the file name, and an existing file with that name is overwritten.
            File file = new File(dir, urls[0].getAnyString());
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.close();
            rd.setData(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rd;
    }

    @Override
    protected void onPostExecute(resultData resultData) {
        super.onPostExecute(resultData);
        br.result(resultData);
    }
}
