/*
 * Subclasses JPushMessageReceiver and routes a JPush intent by its action in handleIntent. A
 * custom message is parsed into a MessageInfo and, when it asks for speech and the voice switch
 * read through SPUtil allows it, speak creates an iFlytek cloud synthesizer for its voice text.
 * Opening a notification collapses the status bar and cancels it; registration and other actions
 * are only logged. The synthesizer and its listener are kept in fields with getters, and the
 * receiver passes itself to MessageTtsInitListener and MessageTtsSynthesizerListener.
 */
package com.jallalix.me.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.speech.MessageTtsInitListener;
import app.speech.MessageTtsSynthesizerListener;
import app.net.json.JsonUtil;

import cn.jpush.android.service.JPushMessageReceiver;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jallalix.me.R;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.JPushMessage;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.util.DateUtil;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.Utils;

/**
 * 这是自定义接收器
 */

public class JPushReceiverMessage extends JPushMessageReceiver {

    /**
     * Log tag used for every message this receiver logs.
     */
    public String TAG = "PPPPPPP";

    public SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    /**
     * Null until speak runs; each spoken message replaces it with a new synthesizer.
     */
    public SpeechSynthesizer synthesizer;
    public SynthesizerListener getSynthesizerListener() {
        return synthesizerListener;
    }
    /**
     * Created with the receiver instance, which it receives as its argument.
     */
    public SynthesizerListener synthesizerListener = new MessageTtsSynthesizerListener(this);

    /**
     * Static form of the getter, reading the field of the receiver passed in.
     */
    public static SpeechSynthesizer getSynthesizer(JPushReceiverMessage receiver) {
        return receiver.synthesizer;
    }

    public static SynthesizerListener getSynthesizerListener(JPushReceiverMessage receiver) {
        return receiver.synthesizerListener;
    }

    public final void handleIntent(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Logs the action of every intent before any branch is chosen.
        Log.d(TAG, "注册成功" + intent.getAction());

        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//接收到自定义消息
            // 接收到信息 JPush
            MessageInfo messageInfo = parseMessage(context, bundle);
            // Speech requires both the message's own flag and the stored switch checked next.
            if(messageInfo.isSpeechVoice()){
                if(SPUtil.getBoolean(false, AppConfig.spArriveMoneyVoiceSwitchKey(), true)){
                    Log.d(TAG, "接受到推送下来的自定义消息");
                    speak(context, messageInfo.getVoiceMsg());
                }
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//接收到通知
            Log.d(TAG, "接受到推送下来的通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//用户点击打开了通知
            Log.d(TAG, "用户点击打开了通知");
            // Unlike JPushReceiver, opening a notification only collapses the status bar and
            // cancels it, and the app is not restarted.
            Utils.collapseStatusBar(context);
            NotificationManager mNotifyMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Bundle.getInt returns 0 when the id extra is missing, so id 0 is then cancelled.
            int notifyId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            mNotifyMgr.cancel(notifyId);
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
        String contentText = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(contentText)) {
            // The whole EXTRA JSON is parsed into JPushMessage, and its extrasparam field is read
            // directly as a MessageInfo object.
            JPushMessage jPushMessage = JsonUtil.parseBean(contentText, JPushMessage.class);
            MessageInfo info = jPushMessage.getExtrasparam();
            if (info != null) {
                return info;
            }
        }

        // Fallback when EXTRA is empty or holds no extrasparam: the id and push time come from the
        // current clock, the title falls back to the app name, and the type is 1.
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
        synthesizer = SpeechSynthesizer.createSynthesizer(context, new MessageTtsInitListener(this,message));
        // 2.合成参数设置，详见《iflytek MSC Reference Manual》 SpeechSynthesizer 类
        synthesizer.setParameter("engine_type", "cloud");// 设置使用云端引擎
        // The text to speak went to MessageTtsInitListener when the synthesizer was created; these
        // lines only set its parameters.
        synthesizer.setParameter("engine_mode", "auto");
        synthesizer.setParameter("voice_name", "xiaoyan"); // 设置发音人
        synthesizer.setParameter("volume", "100"); // 设置音量
    }
}
