// Stand-in for the UnionPay UPPay SDK (com.unionpay), which no registry serves.
// Payment is a vendor service that is not here: startPay opens no payment control and answers
// PLUGIN_NOT_FOUND, so nothing is ever paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
