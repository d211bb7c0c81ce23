/*
 * Gatekeeps the authentication screens using the status codes in the cached UserInfo's AuthStatus:
 * -1 on a field means nothing was submitted, 1 means passed, and other values are treated as
 * pending. Each check reads the status fresh from UserSession. When a requirement fails, it shows
 * a PromptDialog whose confirm listener opens the matching form or status screen, then returns
 * false. checkRealNameAuth is the first gate for startAuthFlow types 2 to 5, isMerchantAuthPassed,
 * checkSettlementCard and checkAllAuth, and several listeners in this package call back into
 * startAuthFlow.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.cache.UserSession;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.AuthStatus;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.AddBankCardActivity;
import com.jallalix.me.module.auth.AuthStatusActivity;
import com.jallalix.me.module.auth.BankCardActivity;
import com.jallalix.me.module.auth.MerchantAuthActivity;
import com.jallalix.me.module.auth.RealNameAuthActivity;
import com.jallalix.me.module.auth.ShopAuthActivity;

/**
 * 各项认证状态的校验与跳转
 */
public class AuthGuard {
    /**
     * 进入各个认证的流程判断
     */
    public static void startAuthFlow(Activity activity, int authType) {
        // Expects a user to be cached, since getUserInfo returns null when nothing is stored; the
        // status is read once, so every branch below sees the same snapshot.
        AuthStatus authStatus = UserSession.getInstance().getUserInfo()
            .getAuthMap();
        //未提交实名资料,--进入实名认证
        if (-1 == authStatus.getRealauth() && 1 == authType) {
            RealNameAuthActivity.start(activity);
        } else if (1 != authStatus.getRealauth() && 1 == authType) {
            AuthStatusActivity.start(activity, authType);
        }
        //实名认证不通过，直接返回
        else if (1 == authType
            || checkRealNameAuth(activity)) {
            // Type 1 reaches here only when realauth is 1, and case 1 then opens its status
            // screen. Types 2 to 5 arrive only after checkRealNameAuth passed; otherwise that call
            // has already shown its own dialog. Any other authType matches no case and does
            // nothing.
            switch (authType) {
                case 1:
                    if (-1 == authStatus.getRealauth()) {
                        RealNameAuthActivity.start(activity);
                    } else {
                        AuthStatusActivity.start(activity, authType);
                    }

                    break;
                case 2:
                    // The merchant step is offered only after the shop step has passed; otherwise
                    // the user is prompted to submit shop data first.
                    if (1 == authStatus.getShopauth()) {
                        // The same condition for which isMerchantAuthPassed returns false. For
                        // example, merchantauthType 0 with merchantauth 1, or merchantauth -1,
                        // reopens the merchant form with a null argument; every other combination
                        // shows the type 2 status screen.
                        if ((0 == authStatus.getMerchantauthType()
                            && 1 == authStatus.getMerchantauth())
                            || -1 == authStatus.getMerchantauth()) {
                            MerchantAuthActivity.start(activity,null);
                        } else {
                            AuthStatusActivity.start(activity, authType);
                        }

                    } else {
                        new PromptDialog.PromptDialogBuilder(activity)
                            .setTitleRes(R.string.dialog_title)
                            .setMessage("未提交店铺资料")
                            .setLeftButtonRes(R.string.dialog_cancel_label,
                                null)
                            .setRightButton("去提交",
                                new ShopAuthDialogListener(activity))
                            .create().show();
                    }
                    break;
                case 3://店铺认证
                    ShopAuthActivity.start(activity);
                    break;
                case 4://结算卡
                    // A value of -1 means no settlement card yet, so the add screen opens;
                    // otherwise the card list opens. 21 is passed unchanged to both screens, and
                    // case 5 uses 22 the same way.
                    if (-1 == authStatus.getBundCardauth()) {
                        AddBankCardActivity.start(activity, 21);
                    } else {
                        BankCardActivity.start(activity, 21);
                    }
                    break;
                case 5://快捷支付卡
                    if (-1 == authStatus.getQuickCardauth()) {
                        AddBankCardActivity.start(activity, 22);
                    } else {
                        BankCardActivity.start(activity, 22);
                    }
                    break;
            }
        }

    }

    /**
     * Returns false when real-name fails (after its dialog) or when the merchant state needs the
     * form again; this is the negation of the case 2 test in startAuthFlow. It shows no merchant
     * dialog itself.
     */
    public static boolean isMerchantAuthPassed(Activity activity) {
        if (!checkRealNameAuth(activity)) {
            return false;
        }
        AuthStatus authStatus = UserSession.getInstance().getUserInfo()
            .getAuthMap();
        if ((0 == authStatus.getMerchantauthType() && 1 == authStatus
            .getMerchantauth()) || -1 == authStatus.getMerchantauth()) {
            return false;
        }
        return true;
    }

    /**
     * 检测结算卡是否关联
     */
    public static boolean checkSettlementCard(Activity activity) {
        //实名认证没通过，则中断
        if (!checkRealNameAuth(activity)) {
            return false;
        }
        AuthStatus authStatus = UserSession.getInstance().getUserInfo()
            .getAuthMap();
        // Only status 1 counts as bound: -1 and pending values both show the prompt, whose
        // listener re-enters startAuthFlow with type 4.
        if (1 != authStatus.getBundCardauth()) {
            new PromptDialog.PromptDialogBuilder(activity)
                .setTitleRes(R.string.dialog_title)
                .setMessage("未提交结算卡资料")
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("去提交",
                    new SettlementCardDialogListener(activity))
                .create().show();
            return false;
        }
        return true;
    }

    /**
     * 是否已认证所有
     */
    public static boolean checkAllAuth(Activity activity) {
        //实名认证没通过，则中断
        if (!checkRealNameAuth(activity)) {
            return false;
        }
        //店铺，结算卡，商家信息认证
        UserInfo userInfo = UserSession.getInstance()
            .getUserInfo();

        // Checked in the fixed order settlement card, shop, merchant status, merchant type. The
        // first failure shows one dialog and returns, so a call shows at most one prompt after the
        // real-name gate.
        if (1 != userInfo.getAuthMap().getBundCardauth()) {
            new PromptDialog.PromptDialogBuilder(activity)
                .setTitleRes(R.string.dialog_title)
                .setMessage("未提交结算卡资料")
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("去提交",
                    new BankCardAuthDialogListener(activity))
                .create().show();
            return false;
        }
        if (1 != userInfo.getAuthMap().getShopauth()) {
            new PromptDialog.PromptDialogBuilder(activity)
                .setTitleRes(R.string.dialog_title)
                .setMessage("未提交店铺资料")
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("去提交",
                    new ShopAuthPromptListener(activity))
                .create().show();
            return false;
        }
        // A value of -1 offers the merchant form; any other non-1 value is treated as under review
        // and links to the type 2 status screen.
        if (1 != userInfo.getAuthMap().getMerchantauth()) {
            if (-1 == userInfo.getAuthMap().getMerchantauth()) {
                new PromptDialog.PromptDialogBuilder(activity)
                    .setTitleRes(R.string.dialog_title)
                    .setMessage("未提交商家资料")
                    .setLeftButtonRes(R.string.dialog_cancel_label, null)
                    .setRightButton("去提交",
                        new MerchantAuthDialogListener(activity))
                    .create().show();
            } else {
                new PromptDialog.PromptDialogBuilder(activity)
                    .setTitleRes(R.string.dialog_title)
                    .setMessage("商家认证正在审核中")
                    .setLeftButtonRes(R.string.dialog_cancel_label, null)
                    .setRightButton("查看详情",
                        new MerchantAuthStatusListener(activity))
                    .create().show();
            }

            return false;
        }
        //商家类型
        if (1 != UserSession.getInstance().getUserInfo().getAuthMap().getMerchantauthType()) {
            // Even with merchantauth at 1, a merchantauthType other than 1 counts as incomplete
            // and reopens the merchant form.
            new PromptDialog.PromptDialogBuilder(activity)
                    .setTitleRes(R.string.dialog_title)
                    .setMessage("未提交商家资料")
                    .setLeftButtonRes(R.string.dialog_cancel_label, null)
                    .setRightButton("去提交",
                            new MerchantAuthRetryListener(activity))
                    .create().show();
            return false;
        }
        return true;
    }

    /**
     * 是否已实名认证
     */
    public static boolean checkRealNameAuth(Context context) {
        AuthStatus authStatus = UserSession.getInstance().getUserInfo()
            .getAuthMap();
        Log.e("123", "师傅--" + authStatus.toString());
        // There are two failure cases: -1 links to the real-name form, and any other value except
        // 1 links to the type 1 status screen; only 1 returns true.
        if (-1 == authStatus.getRealauth()) {
            new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("未提交实名资料")
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("去提交",
                    new RealNameAuthDialogListener(context))
                .create().show();
            return false;
        }
        if (1 != authStatus.getRealauth()) {
            new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("实名认证正在审核中")
                .setLeftButton("取消", null)
                .setRightButton("查看详情",
                    new AuthStatusDialogListener(context))
                .create().show();
            return false;
        }
        return true;
    }

    /**
     * Shows no dialog and skips the real-name gate; it returns false only for merchantauth -1, so
     * 1, 0 or a pending value all give true.
     */
    public static boolean checkMerchantAuth(Activity activity) {
        UserInfo userInfo = UserSession.getInstance()
            .getUserInfo();

        if (1 == userInfo.getAuthMap().getMerchantauth()) {
            return true;
        }
        if (-1 == userInfo.getAuthMap().getMerchantauth()) {
            return false;
        }
        return true;
    }
}
