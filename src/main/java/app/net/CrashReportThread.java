/*
 * Runs a Looper on its own thread so the crash toast can be shown from there; loop blocks and
 * keeps the thread alive until the process is killed.
 */
package app.net;

import android.os.Looper;

public class CrashReportThread extends Thread {
    public final CrashHandler crashHandler;

    public CrashReportThread(final CrashHandler crashHandler) {
        super();
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        AppUtils.showToast(crashHandler.context, "很抱歉,程序出现异常,即将退出.");
        Looper.loop();
    }
}
