/*
 * Handles JPush broadcasts by matching the intent action. A custom message is turned into a
 * MessageInfo by parseMessage. When that message asks for speech and the voice switch read through
 * SPUtil allows it, speak builds an iFlytek cloud synthesizer for its voice text. Opening a
 * notification collapses the status bar, cancels that notification and restarts the app;
 * registration and all other actions are only logged. The synthesizer and its listener sit in
 * fields exposed through getters, and the receiver passes itself to TtsInitListener and
 * TtsSynthesizerListener.
 */
package com.jallalix.me.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.net.AppUtils;
import app.speech.TtsInitListener;
import app.speech.TtsSynthesizerListener;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jallalix.me.R;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.util.DateUtil;
import com.jallalix.me.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.json.JsonUtil;

public class JPushReceiver extends BroadcastReceiver {

    public String TAG = "PPPPPPP";

    public SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    /**
     * Null until speak runs; each spoken message replaces it with a newly created synthesizer.
     */
    public SpeechSynthesizer synthesizer;
    public SynthesizerListener getSynthesizerListener() {
        return synthesizerListener;
    }
    /**
     * Created once per receiver instance, with the receiver passed in.
     */
    public SynthesizerListener synthesizerListener = new TtsSynthesizerListener(this);

    /**
     * Static form of the getter that reads the field of the given receiver.
     */
    public static SpeechSynthesizer getSynthesizer(JPushReceiver receiver) {
        return receiver.synthesizer;
    }

    public static SynthesizerListener getSynthesizerListener(JPushReceiver receiver) {
        return receiver.synthesizerListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//接收到自定义消息
            // 接收到信息 JPush
            MessageInfo messageInfo = parseMessage(context, bundle);
            // Speech needs both the message's own flag and the stored switch below; otherwise the
            // message is only parsed.
            if(messageInfo.isSpeechVoice()){
                if(SPUtil.getBoolean(false, AppConfig.spArriveMoneyVoiceSwitchKey(), true)){
                    speak(context, messageInfo.getVoiceMsg());
                }
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//接收到通知
            Log.d(TAG, "Unhandled intent - 接收通知消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//用户点击打开了通知
            AppUtils.collapseStatusBar(context);
            NotificationManager mNotifyMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Bundle.getInt yields 0 when the id extra is absent, so cancel is then called for id
            // 0.
            int notifyId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            mNotifyMgr.cancel(notifyId);

            // Runs after the notification is cancelled, so the tapped notification is gone before
            // the app restarts.
            AppUtils.restartApp(context);
        } else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//用户注册
            Log.d(TAG, "JPush用户注册成功" + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收的消息体
     */
    private MessageInfo parseMessage(Context context, Bundle bundle) {
        // The EXTRA value is JSON whose "extrasparam" entry holds the MessageInfo as a JSON
        // string.
        String contentText = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(contentText)) {
            try {
                JSONObject obj = new JSONObject(contentText);
                String msgContent = obj.getString("extrasparam");
                MessageInfo info = JsonUtil.parseBean(msgContent, MessageInfo.class);
                if (info != null) {
                    Log.d(TAG,"jeixizhengc");
                    return info;

                }
            } catch (JSONException e) {
                // Malformed EXTRA JSON or a missing extrasparam key raises JSONException and falls
                // through to the fallback below.
                e.printStackTrace();
            }
        }

        // Fallback for an empty, unparsable or null-yielding EXTRA: built from the notification
        // fields, with the current time as id and push time, the app name as title when none is
        // given, and message type 1.
        MessageInfo info = new MessageInfo();
        info.setId(System.currentTimeMillis());
        info.setPushTime(DateUtil.formatTimeByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        info.setTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", context.getString(R.string.app_name)));
        info.setContent(bundle.getString("cn.jpush.android.ALERT"));
        info.setMessageType(1);

        return info;
    }

    /**
     * 启用语音服务
     */
    private void speak(Context context,String message) {
        // 1.创建 SpeechSynthesizer 对象, 第二个参数： 本地合成时传 InitListener
        synthesizer = SpeechSynthesizer.createSynthesizer(context, new TtsInitListener(this,message));
        // 2.合成参数设置，详见《iflytek MSC Reference Manual》 SpeechSynthesizer 类
        synthesizer.setParameter("engine_type", "cloud");// 设置使用云端引擎
        // The message text was handed to TtsInitListener when the synthesizer was created above;
        // these lines only set parameters, and nothing in this method starts speech.
        synthesizer.setParameter("engine_mode", "auto");
        synthesizer.setParameter("voice_name", "xiaoyan"); // 设置发音人
        synthesizer.setParameter("volume", "100"); // 设置音量
    }

}
