package com.app.proherbaltouch;

/**
 * Lists the E-Pins moved from or to the current user, on the E-Pin report's screen.
 */
public class EPinTransferReportActivity extends EPinReportActivity {

    public EPinTransferReportActivity() {
        title = "E-Pin Transfer Report";
        path = "GetEPinTransferReport/";
    }
}
