/*
 * Callback that both async tasks here call from onPostExecute with their resultData.
 */
package com.app.proherbaltouch.Utils;

public interface BackgroundResult {
    void result(resultData r);
}
