/*
 * Fills the POSActivity form from a POS-info reply. The reply is parsed into a PosBean whose data
 * supplies the user's name, phone, bank card and three identity photos. Whether a POS was already
 * applied for decides between read-only stored content and placeholder bank images. Whether the
 * merchant is authorised decides between the shop block and a message view.
 */
package app.listener;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jallalix.anew.activity.POSActivity;
import com.jallalix.anew.bean.PosBean;
import com.jallalix.me.R;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class PosInfoCallback implements ResultCallback {
    public final POSActivity posActivity;

    public PosInfoCallback(POSActivity posActivity) {
        this.posActivity = posActivity;
    }

    @Override
    public void onResult(int code, String result) {
        // A non-zero code leaves every field untouched.
        if (code != 0) return;

        PosBean posBean = JsonUtil.parseBean(result, PosBean.class);
        PosBean.DataBean dataBean = posBean.getData();

        posActivity.name.setText(dataBean.getUserName());
        posActivity.phonenum.setText(dataBean.getUserPhone());
        posActivity.bank.setText(dataBean.getBankCardName());
        posActivity.banknum.setText(dataBean.getBankCardNo());
        // Each Glide call loads one URL from the data into its own ImageView. These three cover
        // the card face, the card back and the hold photo, in that order.
        com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                .load(dataBean.getUserCardFace())
                .into(posActivity.cardImage1);

        com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                .load(dataBean.getUserCardBack())
                .into(posActivity.cardImage2);

        com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                .load(dataBean.getUserCardHold())
                .into(posActivity.cardImage3);

        // Applied users see their stored address as read-only text and their stored bank card
        // photos. Hiding the two bank selectors and tvNext removes the controls for changing them.
        if (dataBean.isApplyPos()) {
            Log.i("9F99F9F", "jinlai ");
            String address = dataBean.getUserAddress();
            posActivity.address.setText(address);
            // Turning off both focus flags stops the field from taking input by touch or keyboard.
            posActivity.address.setFocusable(false);
            posActivity.address.setFocusableInTouchMode(false);

            com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                    .load(dataBean.getBankCardFace())
                    .into(posActivity.bankImage1);

            com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                    .load(dataBean.getBankCardBack())
                    .into(posActivity.bankImage2);

            posActivity.bankSelect1.setVisibility(View.GONE);
            posActivity.bankSelect2.setVisibility(View.GONE);
            posActivity.tvNext.setVisibility(View.GONE);
        } else {
            // Without an application, the bank slots show the bundled bank_1 and bank_2 images
            // instead.
            com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                    .load(Integer.valueOf(R.mipmap.bank_1))
                    .into(posActivity.bankImage1);

            com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                    .load(Integer.valueOf(R.mipmap.bank_2))
                    .into(posActivity.bankImage2);
        }

        if (dataBean.isMerchantAuth()) {
            posActivity.business.setVisibility(View.VISIBLE);
            posActivity.businessName.setText(dataBean.getMerchantName());
            posActivity.businessNum.setText(dataBean.getMerchantLicenseNo());
            String facadePhoto = dataBean.getMerchantFacadePhoto();
            String licensePhoto = dataBean.getMerchantLicensePhoto();
            String innerPhoto = dataBean.getMerchantInnerPhoto();
            // The facade photo decides whether the shop photos appear. Without it, businessLl is
            // hidden. With it, the license photo is loaded too, and the inner photo is optional:
            // when empty, innerGone is hidden.
            if (!TextUtils.isEmpty(facadePhoto)) {
                com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                        .load(facadePhoto)
                        .into(posActivity.shopImage1);

                com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                        .load(licensePhoto)
                        .into(posActivity.shopImage2);

                if (TextUtils.isEmpty(innerPhoto)) {
                    posActivity.innerGone.setVisibility(View.GONE);
                } else {
                    com.bumptech.glide.Glide.with(posActivity.getBaseContext())
                            .load(innerPhoto)
                            .into(posActivity.shopImage3);
                }
            } else {
                posActivity.businessLl.setVisibility(View.GONE);
            }
        } else {
            // Unauthorised merchants see the message view, and the business block keeps the
            // visibility it already had.
            posActivity.message.setVisibility(View.VISIBLE);
        }
    }
}
