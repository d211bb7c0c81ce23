// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
// Global set-up of the speech SDK with its "appid=..." parameters; it only records them.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
