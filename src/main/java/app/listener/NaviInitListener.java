/*
 * Reports each stage of the navigation engine's startup on MasterLocation as a toast. A successful
 * start also sets hasInitSuccess and only then calls initTTS, so speech setup follows a ready
 * engine. A failed start leaves the flag unchanged.
 */
package app.listener;

import android.widget.Toast;

import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.jallalix.anew.activity.MasterLocation;

/**
 * 导航初始化监听器：
 * - initSuccess: 导航引擎初始化成功后，再初始化TTS
 * - initFailed: 导航引擎初始化失败
 * - initStart: 导航引擎开始初始化
 * - onAuthResult: key校验回调
 */
public class NaviInitListener implements IBaiduNaviManager.INaviInitListener {
    public NaviInitListener(MasterLocation activity) {
        this.activity = activity;
    }

    public final MasterLocation activity;

    @Override
    public void initFailed() {
        Toast.makeText(activity.context, "导航引擎初始化失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initStart() {
        Toast.makeText(activity.context, "导航引擎初始化开始", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initSuccess() {
        Toast.makeText(activity.context, "导航引擎初始化成功", Toast.LENGTH_SHORT).show();
        activity.hasInitSuccess = true;
        activity.initTTS();
    }

    @Override
    public void onAuthResult(int status, String msg) {
        String result;
        // Only status 0 counts as a passed key check. Any other status appends the SDK's message
        // to the failure text and shows it as a long toast.
        if (0 == status) {
            result = "key校验成功!";
        } else {
            result = "key校验失败, " + msg;
        }
        Toast.makeText(activity.context, result, Toast.LENGTH_LONG).show();
    }
}
