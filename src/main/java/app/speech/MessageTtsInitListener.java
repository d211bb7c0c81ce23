/*
 * Init callback for the speech synthesizer held by JPushReceiverMessage. On success it speaks the
 * stored text with that receiver's synthesizer listener; otherwise it stops and destroys the
 * synthesizer.
 */
package app.speech;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.jallalix.me.receiver.JPushReceiverMessage;

/**
 * 语音合成初始化回调(onInit)
 */
public class MessageTtsInitListener implements InitListener {

    public final JPushReceiverMessage message;

    public final String text;

    public MessageTtsInitListener(JPushReceiverMessage message, String text) {
        this.message = message;
        this.text = text;
    }

    @Override
    public void onInit(int code) {
        // Any code other than ErrorCode.SUCCESS is treated as a failure, and the synthesizer is
        // released.
        if (code != ErrorCode.SUCCESS) {
            JPushReceiverMessage.getSynthesizer(message).stopSpeaking();
            JPushReceiverMessage.getSynthesizer(message).destroy();
        } else {
            JPushReceiverMessage.getSynthesizer(message).startSpeaking(text, JPushReceiverMessage.getSynthesizerListener(message));
        }
    }
}
