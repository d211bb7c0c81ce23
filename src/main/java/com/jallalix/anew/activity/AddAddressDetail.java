/*
 * Lets the user create or edit one service address, check it and send it to the server, and delete
 * it in edit mode. initData picks the mode from the serialized "dataBean" extra: if present, the
 * screen is in edit mode, fills the fields and keeps id, province, city and area; if absent, it is
 * in add mode. The region picker (FixOrder, request 800) writes province, city, area and the
 * location text back through onActivityResult and reveals the detail-address row. On save the form
 * is checked in order, then changeAddress or addAddress runs through RepairAddressApi. Deletion
 * goes through the confirm dialog in showWindow and then deleteAddress.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.PromptDialog;
import app.listener.AddressAddCallback;
import app.listener.AddressDeleteCallback;
import app.listener.AddressEditCallback;
import app.listener.AddressWindowListener;
import app.listener.DeleteAddressListener;
import app.net.RetrofitClient;
import app.net.AppUtils;
import app.net.callbacks.RepairAddressApi;

import com.jallalix.anew.bean.AddressList;
import com.jallalix.me.R;
import com.jallalix.me.application.App;

import java.util.HashMap;
import java.util.Map;

public class AddAddressDetail extends BaseActivityNew {

    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.phonenum)
    public EditText phonenum;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.location_detail)
    public EditText locationDetail;
    @BindView(R.id.address_gone)
    public LinearLayout addressGone;
    @BindView(R.id.btn_save)
    public LinearLayout btnSave;
    @BindView(R.id.isdefault)
    public ImageView isdefault;
    @BindView(R.id.addlocation)
    public RelativeLayout addlocation;
    @BindView(R.id.ll_isdefault)
    public LinearLayout llIsdefault;
    /**
     * Whether the address is marked as default; it is mirrored to the isdefault icon and sent as 1
     * or 0 on save.
     */
    public Boolean isSelectDefault = false;
    public AddressList.DataBean dataBean;
    /**
     * Server id of the address being edited. It stays 0 in add mode, because only the edit branch
     * of initData assigns it.
     */
    public int id;
    /**
     * Region names sent with both add and update. In add mode they stay null until the picker
     * returns.
     */
    public String province, city, area;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void bindListener() {
        addlocation.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llIsdefault.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.addaddress_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The right title text always gets this listener, but only the edit branch gives it the
        // label "删除".
        setRightTextOnClick(new AddressWindowListener(this));
        Intent intent = getIntent();
        if (intent != null) {
            dataBean = (AddressList.DataBean) intent.getSerializableExtra("dataBean");
            if (dataBean != null) {
                setTitleString("修改服务地址");
                setTitleRight("删除");
                name.setText(dataBean.getContacts());
                // Moves the cursor to the end of the prefilled name.
                name.setSelection(dataBean.getContacts().length());
                phonenum.setText(dataBean.getMobileNo());
                // The stored full address goes into location while locationDetail stays empty.
                // Saving without picking again therefore joins the old text with whatever is typed
                // in locationDetail.
                location.setText(dataBean.getAddressDetail());
                int isdefaultOfThis = dataBean.getIsDefault();
                area = dataBean.getAreaName();
                city = dataBean.getCityName();
                province = dataBean.getProvinceName();
                id = dataBean.getId();
                // A stored isDefault of 1 gives true and the default_yes icon; any other value
                // gives false and default_no.
                isSelectDefault = (isdefaultOfThis == 1);
                isdefault.
                        setImageResource((!isSelectDefault ? R.mipmap.default_no : R.mipmap.default_yes));
            } else {
                setTitleString("添加服务地址");
                // In add mode isSelectDefault is still false here, so this branch always shows
                // default_no.
                isdefault.
                        setImageResource((!isSelectDefault ? R.mipmap.default_no : R.mipmap.default_yes));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 800) {
            // If the picker closes without a result intent, the current location and region stay
            // unchanged, and this return also skips the super call.
            if (data == null) {
                return;
            }
            String location0 = data.getStringExtra("location");
            city = data.getStringExtra("city");
            province = data.getStringExtra("province");
            area = data.getStringExtra("area");
            this.location.setText(location0);
            // Once the detail row is visible, the save check requires a detail address.
            addressGone.setVisibility(View.VISIBLE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addlocation:
                Intent intent = new Intent(this, FixOrder.class);
                startActivityForResult(intent, 800);
                break;
            case R.id.ll_isdefault:
                // This only switches the flag on: from false it shows default_yes and sets true.
                // Once the flag is true, further taps do nothing, so it cannot be cleared from
                // this screen.
                if (!isSelectDefault) {
                    isdefault.setImageResource((isSelectDefault ? R.mipmap.default_no : R.mipmap.default_yes));
                    isSelectDefault = !isSelectDefault;
                }
                break;
            case R.id.btn_save:
                String nameTrim = name.getText().toString().trim();
                String phonenumTrim = phonenum.getText().toString().trim();
                String locationDetailTrim = locationDetail.getText().toString().trim();
                String locationTrim = location.getText().toString().trim();
                // Checks run in order and stop at the first failure with a toast: empty name,
                // empty phone, phone rejected by AppUtils.isValidPhoneNumberPattern, location
                // still showing its placeholder prompt, then empty detail while the detail row is
                // visible.
                if (TextUtils.isEmpty(nameTrim)) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phonenumTrim)) {
                    Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!AppUtils.isValidPhoneNumberPattern(phonenumTrim)) {
                    Toast.makeText(context, getResources().getString(R.string.suretele), Toast.LENGTH_SHORT).show();
                    return;
                }
                // If the location view still holds its placeholder text, no region has been picked
                // yet.
                if ("点击添加服务地址".equals(locationTrim)) {
                    Toast.makeText(context, "请选择服务地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addressGone.getVisibility() == View.VISIBLE && TextUtils.isEmpty(locationDetailTrim)) {
                    Toast.makeText(context, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                int isDefault = (isSelectDefault ? 1 : 0);
                // Edit mode also sends the stored id and the current user id; add mode sends
                // neither.
                if (dataBean != null) {   //修改
                    String userid = App.getInstance().getLoginInfo().getId() + "";
                    // The location and the detail are joined with one space; for example "X" and
                    // "Room 3" are sent as "X Room 3".
                    changeAddress(id, userid, nameTrim, phonenumTrim, locationTrim + " " + locationDetailTrim, isDefault, province, city, area);
                } else {   //添加
                    addAddress(nameTrim, phonenumTrim, locationTrim + " " + locationDetailTrim, isDefault, province, city, area);
                }
                break;

        }
    }

    /**
     * Public so code holding the activity can open the confirmation. The cancel button has no
     * listener and just closes the dialog, while the confirm button runs DeleteAddressListener
     * with this activity.
     */
    public final void showWindow() {
        PromptDialog.PromptDialogBuilder builder = new PromptDialog.PromptDialogBuilder(context);
        builder.setTitleRes(R.string.dialog_title)
                .setMessage("确定要删除地址吗?")
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("确定", new DeleteAddressListener(this))
                .create().show();
    }

    /**
     * Sends the edited address id and the current user id as strings under request kind 3; an
     * AddressDeleteCallback handles the reply.
     */
    public final void deleteAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        params.put("userid", App.getInstance().getLoginInfo().getId() + "");
        RetrofitClient.getInstance().request(params, 3, new AddressDeleteCallback(this));
    }

    /**
     * Passes its arguments unchanged to RepairAddressApi, together with a callback that holds this
     * activity; changeAddress below does the same for updates.
     */
    public void addAddress(String nameTrim, String phonenumTrim, String locationDetailTrim, int isDefault, String province, String city, String area) {
        RepairAddressApi.addRepairAddress(nameTrim, phonenumTrim, locationDetailTrim, isDefault, province, city, area, new AddressAddCallback(this));
    }

    public void changeAddress(int id, String userid, String nameTrim, String phonenumTrim, String locationDetailTrim, int isDefault, String province, String city, String area) {
        RepairAddressApi.updateRepairAddress(id, userid, nameTrim, phonenumTrim, locationDetailTrim, isDefault, province, city, area, new AddressEditCallback(this));
    }

}
