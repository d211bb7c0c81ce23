/*
 * Network callback that loads the share QR code. On a zero result code it parses the JSON into
 * QRCodeBeans. Only when the body reports code 200, success, and non-null data does it store the
 * share URL on the activity and load the reg code image into the activity's QR image view.
 */
package app.generalize.ui;

import com.jallalix.anew.bean.QRCodeBeans;
import com.jallalix.me.module.generalize.GeneralizeShareActivity;

import app.image.ImageLoader;
import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class QRCodeLoadListener implements ResultCallback {

    public final GeneralizeShareActivity activity;

    public QRCodeLoadListener(GeneralizeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String result) {
        // A nonzero result code drops the response with no message, so the view keeps whatever it
        // showed before.
        if (resultCode != 0) {
            return;
        }

        QRCodeBeans qrCodeBeans = JsonUtil.parseBean(result, QRCodeBeans.class);
        // A null parse result, any code other than 200, or a false success flag all leave the
        // activity unchanged.
        if (qrCodeBeans != null
                && qrCodeBeans.getCode() == 200
                && qrCodeBeans.isSuccess()) {
            QRCodeBeans.QRCodesData qrCodeInfo = qrCodeBeans.getData();
            if(qrCodeInfo == null){
                return;
            }

            // The reg code value is used as the image address passed to ImageLoader below.
            String url = qrCodeInfo.getRegCode();
            activity.DjShareUrl = qrCodeInfo.getShareUrl();

            ImageLoader iv = ImageLoader.getInstance();
            iv.loadUrl(activity.generalize_share_iv_regcode, url);
        }
    }
}
