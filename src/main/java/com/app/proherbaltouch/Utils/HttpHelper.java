package com.app.proherbaltouch.Utils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
    public static JSONObject jsonObject;

    public static String downloadUrl(RequestPackage requestPackage) throws IOException {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        // HttpUrl percent-encodes what a path may not hold as it is (the JSON text of
        // ActivateUserWithEPin/{...}), so the callers keep their URLs unchanged.
        Request.Builder builder = new Request.Builder()
                .url(HttpUrl.get(requestPackage.getEndPoint()));
        if (requestPackage.getRequestMethod().equals("POST")) {
            builder.post(RequestBody.create(jsonObject.toString(),
                    MediaType.parse("application/json")));
        }
        Response response = client.newCall(builder.build()).execute();
        return response.body().string();
    }
}
