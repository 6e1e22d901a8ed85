/*
 * Uploads one file as a multipart form POST on a background thread and hands the server's reply
 * text, tagged with the caller's key, to a BackgroundResult callback on the main thread.
 */
package com.app.proherbaltouch.Utils;

import android.os.AsyncTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadFileAsyncTask extends AsyncTask<URL, String, resultData> {
    BackgroundResult br;

    public UploadFileAsyncTask(BackgroundResult br) {
        this.br = br;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected resultData doInBackground(URL... urls) {
        resultData rd = new resultData();
        // A new client with OkHttp's default timeouts is built for every upload, unlike the shared
        // Retrofit client.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        try {
            // Only urls[0] is used; the key is set before the network work, so a failed upload
            // still returns a result carrying it.
            rd.setKey(urls[0].getKey());

            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", urls[0].getFile().getName(),
                            RequestBody.create(urls[0].getFile(),
                                    MediaType.parse("image/*")))
                    .build();
            Request request = new Request.Builder()
                    .url(urls[0].getUrl())
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            rd.setData(response.body().string());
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
