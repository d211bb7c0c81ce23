/*
 * Edits one saved delivery address. The address passed in the "dataBean" extra supplies the id
 * used to load the full record through RessInfoPresenter. ressInfo hands that record to init,
 * which fills the form and stores the province, city and district ids. Tapping the region row
 * loads region data through WheelPresenter and opens a CityPickerDialog. The save button checks
 * the name and phone, then EditAddressPresenter sends the edit with the stored ids, and a non-null
 * save reply closes the screen.
 */
package com.jallalix.me.module.mallact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.mall.presenter2.RessInfoPresenter;
import app.mall.presenter2.EditAddressPresenter;
import app.mall.presenter2.WheelPresenter;
import app.core.module.shop.mall.listener.RessInfoListener;
import app.core.module.shop.mall.listener.SaveRessListener;
import app.core.module.shop.mall.listener.WheelListener;
import app.mall.listener.EditAddressRefreshListener;
import app.mall.listener.EditAddressCityListener;
import app.dialog.CityPickerDialog;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.mall.RessInfoDatas;
import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.model.mall.WheelDatas;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditRessActivity extends BaseActivity implements View.OnClickListener, WheelListener, SaveRessListener, RessInfoListener {
    /**
     * Address passed in by the caller. Its id and default flag are reused unchanged when saving,
     * and initData reads its id at once, so the extra must be present.
     */
    public UserRessDatas dataBean;//地址长对象实体类
    public WheelPresenter whPresenter;
    public EditAddressPresenter srPresenter;
    public RessInfoPresenter ressInfoById;
    public EditText acept, aceptphone, tailress;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public LinearLayout selectress;
    public Button editsava;
    public TextView resschose;
    public CityPickerDialog mCityDilog;
    /**
     * Region ids as strings, set by init from the loaded record and sent with the edit.
     */
    public String provinceId, cityId, districtId;

    @Override
    public void initContentView() {

        setContentView(R.layout.editress_activity);
    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);
        acept = (EditText) findViewById(R.id.acept);
        aceptphone = (EditText) findViewById(R.id.aceptphone);
        tailress = (EditText) findViewById(R.id.tailress);
        resschose = (TextView) findViewById(R.id.resschose);
        selectress = (LinearLayout) findViewById(R.id.selectress);
        editsava = (Button) findViewById(R.id.editsava);
    }

    @Override
    public void bindListener() {
        ptr_index_scroll.setOnRefreshListener(new EditAddressRefreshListener(this));
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.editress));
        dataBean = (UserRessDatas) getIntent().getSerializableExtra("dataBean");
        selectress.setOnClickListener(this);
        editsava.setOnClickListener(this);
        ressInfoById = new RessInfoPresenter(this, this, this);
        ressInfoById.loadRessInfo(dataBean.getAddressId());
        whPresenter = new WheelPresenter(this, this, this);
        srPresenter = new EditAddressPresenter(this, this, this);
        // Giving the root view focus keeps any EditText from taking focus when the screen opens.
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        ptr_index_scroll.autoRefresh();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.selectress:
                //省市区联动
                whPresenter.loadWheels();
                break;
            case R.id.editsava:
                //保存修改地址
                int AddressId = dataBean.getAddressId();
                int IsDefault = dataBean.getIsDefault();
                String ReceiverName = acept.getText().toString().trim();
                String MobileNo = aceptphone.getText().toString().trim();
                // The region text is read and discarded. The save sends the provinceId, cityId and districtId ids
                // instead.
                resschose.getText().toString().trim();
                String AddressDetail = tailress.getText().toString().trim();

                // An empty name or one longer than 20 characters is rejected.
                if (ReceiverName.length() == 0 || ReceiverName.length() > 20) {
                    Toast.makeText(context, getResources().getString(ReceiverName.length() == 0 ? R.string.pers : R.string.checkpers), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isMobileNO(MobileNo)) {
                    Toast.makeText(context, getResources().getString(R.string.suretele), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Until ressInfo has filled them, provinceId, cityId and districtId are still
                // null.
                srPresenter.editAddress(AddressId, ReceiverName, MobileNo, AddressDetail, IsDefault, provinceId, cityId, districtId);
                break;
        }
    }


    /**
     * 判断手机格式是否正确
     */
    public boolean isMobileNO(String mobiles) {
        // Eleven digits starting with 13x, 14x, 15x (not 154), 17x, 18x or 19x. "13812345678" and
        // "17012345678" match, "15412345678" does not. The class excludes '4', ',' and non-digits.
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public void saveress(String bean) {


        // The screen closes only on a non-null reply; a null reply leaves the form open for
        // another try.
        if (bean != null) {
            Toast.makeText(context, bean, Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public void wheelData(List<WheelDatas> datas) {

        if (datas != null) {
            // A new dialog is built for each non-null list, and its selection goes to
            // EditAddressCityListener, which is given this activity.
            mCityDilog = new CityPickerDialog(context, datas, 3);
            mCityDilog.show();
            mCityDilog.setListener(new EditAddressCityListener(this));

        }

    }

    @Override
    public void ressInfo(RessInfoDatas datas) {

        if (datas != null) {
            init(datas);
        }
    }


    /**
     * Text fields are only overwritten by non-null values, so a missing name, phone or detail
     * keeps what the field already shows.
     */
    public void init(RessInfoDatas datas) {

        provinceId = String.valueOf(datas.getProvinceId());
        cityId = String.valueOf(datas.getCityId());
        districtId = String.valueOf(datas.getAreaId());
        String ReceiverName = datas.getReceiverName();
        if (ReceiverName != null) {
            acept.setText(ReceiverName);
        }
        String MobileNo = datas.getMobileNo();
        if (MobileNo != null) {
            aceptphone.setText(MobileNo);
        }
        String pro = datas.getProvinceName();
        String city = datas.getCityName();
        String area = datas.getAreaName();
        // The names are joined with no separator, and a null name is skipped.
        resschose.setText((pro != null ? pro : "") + (city != null ? city : "") + (area != null ? area : ""));
        String AddressDetail = datas.getAddressDetail();
        if (AddressDetail != null) {
            tailress.setText(AddressDetail);
        }
    }

}
