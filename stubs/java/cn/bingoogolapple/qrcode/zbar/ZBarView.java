// Stand-in for BGAQRCode ZBar (cn.bingoogolapple.qrcode.zbar, not served by any registry): the
// ZBar flavour of the scanner view; a plain device stand-in, see QRCodeView.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
