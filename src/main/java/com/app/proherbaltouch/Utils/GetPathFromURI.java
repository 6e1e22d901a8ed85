/*
 * Turns a Uri into a local file path in up to three steps. A file: Uri returns its own path. A
 * content Uri is first queried for its MediaStore DATA column. When that gives nothing, the
 * content is copied into the app's cache directory and the path of the copy is returned. The
 * result is null only if every step fails.
 */
package com.app.proherbaltouch.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class GetPathFromURI {

    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        try {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The index is -1 when the provider lacks the column, and moveToFirst is false on
                // an empty result; either case leaves path null.
                if (index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(index);
                }
                cursor.close();
            }
        } catch (Exception e) {
            // A provider without a DATA column: the content is copied below.
        }
        if (path == null) {
            // No file path behind the content (e.g. a document picker): copy it into the cache.
            try {
                // A last segment such as "primary:Download/a.pdf" becomes "a.pdf", and a segment
                // with no '/' is kept whole. A later copy with the same name overwrites the file
                // in the cache.
                String name = uri.getLastPathSegment();
                name = name.substring(name.lastIndexOf('/') + 1);
                File file = new File(context.getCacheDir(), name);
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                FileOutputStream outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int read;
                // The content is streamed in 8 KB chunks, so a large file never has to fit in
                // memory.
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.close();
                inputStream.close();
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }
}
