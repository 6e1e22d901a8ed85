/*
 * Tests api.downloadFile and HttpHelper against the local TestServer. The download test first
 * uploads a file with api.postFile, reads the stored name from the JSON reply, and downloads it
 * under a new name. It then compares bytes and also checks a name the server does not hold. The
 * HTTP test calls HttpHelper.downloadUrl directly: a POST whose body is set through a static
 * field, and a GET whose path carries a JSON object.
 */
package com.app.proherbaltouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.proherbaltouch.NetworkModel.UploadFileResponseModel;
import com.app.proherbaltouch.Utils.HttpHelper;
import com.app.proherbaltouch.Utils.RequestPackage;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Job 34 (api.downloadFile) and HttpHelper's request rules. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHttpTest {

    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    @Test
    public void downloadFileSavesTheBytesTheServerServes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The content includes zero, 0xff and carriage-return/line-feed bytes. Any text conversion
        // on the way up or down would alter them and fail the byte comparison.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, (byte) 0xff};
        File upload = new File(context.getCacheDir(), "probe.png");
        Files.write(upload.toPath(), bytes);
        // A one-element array lets the callback lambda store its result, since captured locals
        // must be effectively final.
        resultData[] got = new resultData[1];
        api.postFile(context, "file", "UploadPhoto/PHT1001", upload, r -> got[0] = r);
        TestServer.idleUntil(() -> got[0] != null);
        // The upload reply is a JSON array, and its first entry gives the name under which the
        // server stored the file; the download path is built from it.
        String name = new Gson().fromJson(got[0].getData(), UploadFileResponseModel[].class)[0].getPhotoname();
        // Cleared so that the next wait ends on the download callback and not the upload result
        // still held here.
        got[0] = null;
        api.downloadFile(context, "download", "documents/" + name, "copy.png", r -> got[0] = r);
        TestServer.idleUntil(() -> got[0] != null);
        assertEquals("download", got[0].getKey());
        File saved = new File(got[0].getData());
        assertEquals("copy.png", saved.getName());
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        // A name the server doesn't hold: nothing is written and no path is handed on.
        got[0] = null;
        api.downloadFile(context, "download", "documents/none.png", "none.png", r -> got[0] = r);
        TestServer.idleUntil(() -> got[0] != null);
        assertEquals("download", got[0].getKey());
        assertNull(got[0].getData());
        // The check is made in the directory where the first download was saved, the place this
        // file would have been written.
        assertFalse(new File(saved.getParentFile(), "none.png").exists());
    }

    @Test
    public void httpHelperPostsTheJsonBodyAndEncodesAJsonPath() throws Exception {
        RequestPackage post = new RequestPackage();
        post.setRequestMethod("POST");
        post.setEndPoint("https://application.shop.example/GetPurchaseCardDetail");
        // The POST body comes from the static HttpHelper.jsonObject, so it must be set before
        // downloadUrl is called and stays set for later calls.
        HttpHelper.jsonObject = new JSONObject().put("userid", "PHT1002");
        String cart = HttpHelper.downloadUrl(post);
        // PHT1002's cart holds Tulsi Drops but not Aloe Vera Juice, so the result shows the body's
        // userid chose the cart.
        assertTrue(cart, cart.contains("Tulsi Drops") && !cart.contains("Aloe Vera Juice"));
        // An unknown member: the server answers without activating anyone.
        RequestPackage get = new RequestPackage();
        get.setRequestMethod("GET");
        get.setEndPoint("https://application.shop.example/ActivateUserWithEPin/"
                + "{\"userid\":\"PHT1001\",\"activateuserid\":\"PHT9999\",\"epinno\":\"100005\"}");
        // Only the exact reply is compared, so any change in how the JSON path reaches the server
        // shows up here as a different answer.
        assertEquals("[{\"Column1\":\"User Id not found\"}]", HttpHelper.downloadUrl(get));
    }
}
