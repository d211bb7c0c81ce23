/*
 * Receives QR scan results: on success it vibrates for 200 ms and asks the fragment's channel
 * order presenter to create an order for the logged-in user, using the channel's trade rule number
 * with "02" appended, the amount converted to fen, and the scanned text as the card number. A
 * camera failure only shows a toast.
 */
package gathering.listener;

import android.content.Context;
import android.os.Vibrator;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.jallalix.me.application.App;
import com.jallalix.me.module.gathering.fragment.ScanCodeFragment;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.ToastUtils;

/**
 * 扫码成功后振动并创建通道订单
 */
public class ScanCodeListener implements QRCodeView.Delegate {
    public final ScanCodeFragment fragment;

    public ScanCodeListener(ScanCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Vibrator vibrator = (Vibrator) fragment.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        // The scene list is passed along, and the order callback hands it back unchanged to the
        // success listener.
        fragment.channelCreateOrderPresenter.createChannelOrder(App.getInstance().getLoginInfo().getId(),
                fragment.channelInfo.getTradeRuleNo().concat("02"),
                MoneyConveterUtil.conveterToFen(fragment.money), result, fragment.channelInfo.getScenesList());
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShortToast("摄像头打开出错");
    }
}
