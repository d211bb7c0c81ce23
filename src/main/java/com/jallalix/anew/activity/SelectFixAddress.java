/*
 * Lets the user pick a service address and returns the choice to the calling screen with result
 * code 300. The city passed in by the caller is shown with a status icon, and the address list is
 * requested through RetrofitClient. List taps, the current-location row and the navigation bar's
 * left icon are each handed to a listener. Leaving by the back key returns the city field, while
 * the current-location row returns "current" and also sends a broadcast with that action.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.AddressItemClickListener;
import app.listener.AddressResponseHandler;
import app.listener.CityConfirmClickListener;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.AddressFixBean;
import com.jallalix.me.R;

import java.util.HashMap;
import java.util.List;

/**
 * 选择固定地址
 */

public class SelectFixAddress extends BaseActivityNew {

    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.flag)
    public ImageView flag;
    @BindView(R.id.listview)
    public ListView listview;
    public List<AddressFixBean.DataBean> data;
    @BindView(R.id.current_loc)
    public RelativeLayout currentLoc;
    public String city;
    @Override
    public void bindListener() {
        setTitleString("选择服务地址");
        // city may be absent; then the text and icon keep their layout defaults and only a log
        // line is written.
        city = getIntent().getStringExtra("city");
        if(!TextUtils.isEmpty(city)){
            address.setText(city);
            // One icon is shown when the city equals the single hard-coded city name, and the
            // other icon for every other city.
            if(city.equals("十堰市"))
                flag.setImageResource(R.mipmap.okokok);
            else
                flag.setImageResource(R.mipmap.un_ok);
        }else{
            Log.d("dfkkfkf","kong");
        }
        listview.setOnItemClickListener(new AddressItemClickListener(this));
        currentLoc.setOnClickListener(this);
        navigationbar.getLeftImageView().setOnClickListener(new CityConfirmClickListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.select_fix_address);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        HashMap params = new HashMap<>();
        // The request carries type "1" and request code 32, and AddressResponseHandler receives
        // the reply along with this activity.
        params.put("type","1");
        RetrofitClient.getInstance().request(params, 32, new AddressResponseHandler(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back returns code 300 with the city field's value at that moment, and the key is
            // still passed on to the superclass afterwards.
            Intent  intent = new Intent();
            intent.putExtra("city",city);
            setResult(300, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.current_loc){
            Intent intent = new Intent();
            // The literal "current" takes the place of a city name in the result, and a broadcast
            // with action "current" is sent before the screen closes.
            intent.putExtra("city","current");
            setResult(300,intent);
            Intent intent1 = new Intent();
            intent1.setAction("current");
            sendBroadcast(intent1);
            finish();
        }
    }
}
