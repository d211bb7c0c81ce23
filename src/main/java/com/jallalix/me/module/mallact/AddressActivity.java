/*
 * Form for adding an address. Tapping the region row loads picker data through WheelPresenter;
 * tapping save validates the inputs and then submits them through AddressPresenter. initData wires
 * both click targets using views looked up in findViewsId, so findViewsId has to run first.
 * wheelData shows a CityPickerDialog whose choice goes to AddressPickerCallback. addressData
 * toasts the reply and closes the screen.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.mall.listener.AddressPickerCallback;
import app.mall.presenter2.AddressPresenter;
import app.mall.presenter2.WheelPresenter;
import app.core.module.shop.mall.listener.WheelListener;
import app.core.module.shop.mall.listener.AddressListener;
import app.dialog.CityPickerDialog;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.mall.WheelDatas;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressActivity extends BaseActivity implements View.OnClickListener,AddressListener,WheelListener {
	public LinearLayout selectress;
	public EditText detailress;
	public TextView textchose;
	public EditText persons;
	public CheckBox cb;
	public EditText tacphone;
	public Button savaress;
	/**
	 * Replaced with a new presenter on every save that passes validation.
	 */
	public AddressPresenter raPresenter;
public WheelPresenter whPresenter;
    public CityPickerDialog mCityDilog;

	
	
	@Override
	public void bindListener() {
		

	}

	@Override
	public void findViewsId() {
		selectress = (LinearLayout) findViewById(R.id.selectress);
		textchose = (TextView) findViewById(R.id.textchose);
		savaress = (Button) findViewById(R.id.savaress);
		 persons = (EditText) findViewById(R.id.person);
		tacphone = (EditText) findViewById(R.id.tacphone);
		 textchose = (TextView) findViewById(R.id.textchose);
		detailress = (EditText) findViewById(R.id.detailress);
		 cb = (CheckBox) findViewById(R.id.cb);
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.address);

	}

	@Override
	public void initData() {
		navigationbar.setTitle(getString(R.string.newadd));
		
		savaress.setOnClickListener(this);
		selectress.setOnClickListener(this);
       // Created once here, so every tap on the region row reuses the same presenter.
       whPresenter = new WheelPresenter(this, this, this);
	}
	public static void start(Context context) {
		Intent intent = new Intent(context, AddressActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selectress:
			whPresenter.loadWheels();
			break;
		case R.id.savaress:
			// All four inputs are trimmed first, so a name made only of spaces counts as empty.
			String names = persons.getText().toString().trim();
			String phoneNo = tacphone.getText().toString().trim();

			String addres = textchose.getText().toString().trim();
			String detail = detailress.getText().toString().trim();
            boolean acquiesce =false;
			acquiesce=cb.isChecked();
			
			// Checks run in a fixed order and only the first failure is toasted: name present and
			// at most 10 characters, phone present and matching isMobileNO, region text set,
			// detail filled. For example, an empty name with a bad phone shows only the name
			// message.
			if(names.length() == 0  )
			{
				Toast.makeText(context, getResources().getString(R.string.pers), Toast.LENGTH_SHORT).show();
			}else if(names.length() > 10 )
			{
				Toast.makeText(context, getResources().getString(R.string.checkpers), Toast.LENGTH_SHORT).show();
			}else if(phoneNo.length() == 0 )
			{
				Toast.makeText(context, getResources().getString(R.string.pertele), Toast.LENGTH_SHORT).show();
			}else if(!isMobileNO(phoneNo))
			{
				Toast.makeText(context, getResources().getString(R.string.suretele), Toast.LENGTH_SHORT).show();
			}else if(addres.length() == 0 )
			{
				Toast.makeText(context, getResources().getString(R.string.chosedp), Toast.LENGTH_SHORT).show();
			}else if(detail.length() == 0 )
			{
				Toast.makeText(context, getResources().getString(R.string.fillress), Toast.LENGTH_SHORT).show();
			}else{
				sava(names, phoneNo, addres, detail,acquiesce);

			}
			break;
		default:
			break;
		}

	}
	/**
	 * The number must be exactly 11 digits starting with 13x, 14x, 17x, 18x, 19x, or 15x except 154.
	 * For example "13812345678" and "17012345678" match, while "15412345678" and "1381234567" do not.
	 */
	public boolean isMobileNO(String mobiles) {
		// The pattern is compiled on every call. matches needs the whole string to fit, so
		// surrounding spaces fail; that is why onClick trims first.
		Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	@Override
	public void wheelData(List<WheelDatas> list) {
		// A null list is ignored and no dialog is shown.
		if(list!=null)
        {
	       mCityDilog=new CityPickerDialog(context,list,3);
            mCityDilog.show();
            // The listener is set after show(), while the dialog is already on screen.
            mCityDilog.setListener(new AddressPickerCallback(this));
        }
	}
	
	public void sava(String names,String phoneNo,String addres,String detail,boolean acquiesce){
		// The region text from textchose is only checked for being non-empty and is not sent. The
		// checkbox state goes along with the contact fields.
		raPresenter = new AddressPresenter(this, this, this);
		// provinceId, cityId and districtId are sent as they stand. They are null until something assigns them.
		raPresenter.addAddress(names,phoneNo,provinceId,cityId,districtId,acquiesce,detail);
	}


    @Override
    public void addressData(String infos) {
        // Only a non-null message closes the form, after toasting it. A null message leaves the
        // form open.
        if(infos!=null)
        {
            Toast.makeText(context, infos,Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    public String provinceId;
    public String cityId;
    public String districtId;
}
