/*
 * Shows two tabs of coupons, the user's own and all coupons, each in its own pull-to-refresh list.
 * MyData and getData clear their list, refresh its adapter and send a request keyed by the
 * logged-in user's id. The response goes to a callback object built on this activity, which
 * reaches the lists and adapters through their public fields. Each adapter is built once around
 * its list, so the lists must be changed in place rather than replaced. Tapping a tab header swaps
 * which list is visible, recolours the headers and reloads that tab's data.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.layout.LayoutListAdapter;
import app.listener.AllCoupAdapter;
import app.listener.CoupItemClickListener;
import app.listener.CoupMyRefreshHandler;
import app.listener.CoupRefreshHandler;
import app.listener.RemoveItemResponseHandler;
import app.listener.SueedCoupCallback;
import app.listener.SueedUserCoupCallback;
import app.listener.SueedUserCouponAdapter;
import app.net.callback.NetworkRequest;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.AllCoupBean;
import com.jallalix.anew.bean.UserCuopBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SueedCoup extends BaseActivityNew {
    @BindView(R.id.refresh_ptr_plvl)
    public PtrListViewLayout refreshPtrPlvl;
    @BindView(R.id.refresh_my)
    public PtrListViewLayout refresh_my;
    @BindView(R.id.mycoupLayout)
    public LinearLayout mycoupLayout;
    @BindView(R.id.mycouptitle)
    public TextView mycouptitle;
    @BindView(R.id.myCoupline)
    public View myCoupline;
    @BindView(R.id.getcoupLayout)
    public LinearLayout getcoupLayout;
    @BindView(R.id.getcoupName)
    public TextView getcoupName;
    @BindView(R.id.getcoupLine)
    public View getcoupLine;

    public List<AllCoupBean.AllCoupData> allData = new ArrayList<>();
    public List<UserCuopBean.UserCuopDatas> MyData = new ArrayList<>();

    public NetworkRequest<UserCuopBean> OkGos;
    public LayoutListAdapter mAdapter;
    public LayoutListAdapter uAdapter;

    //用户优惠券
    public final void MyData(boolean IsProssDialog) {
        // Clearing before the request makes the old coupons vanish at once instead of staying
        // until the response arrives; on a call before the adapter exists, the null check skips
        // the notify.
        MyData.clear();
        if (uAdapter != null) {
            uAdapter.notifyDataSetChanged();
        }
        Map<String, String> param = new HashMap<>();
        param.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(param, 37, new SueedUserCoupCallback(SueedCoup.this));
    }



    //所有优惠券
    public final void getData(boolean IsProssDialog) {
        allData.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        Map<String, String> param = new HashMap<>();
        param.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(param, 36, new SueedCoupCallback(SueedCoup.this));
    }
    // 绑定数据...
    private void mathAdapter(List<UserCuopBean.UserCuopDatas> Data) {
        // The adapter is created only once, around the list passed on that first call; later calls
        // just notify, so a different list passed then is not shown.
        if (uAdapter == null) {
              uAdapter=new SueedUserCouponAdapter(SueedCoup.this, context, Data, R.layout.coupslist_item);
            refresh_my.setAdapter(uAdapter);

        }else{
          uAdapter.notifyDataSetChanged();
        }
    }

    private void setAdapter(List<AllCoupBean.AllCoupData> Data) {
        if (mAdapter == null) {
            // The same list goes in twice, once as the adapter's data and once as an extra
            // argument.
            mAdapter = new AllCoupAdapter(SueedCoup.this, context, Data, R.layout.coupslist_item, Data);
            refreshPtrPlvl.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public final void useCouop(AllCoupBean.AllCoupData MyDatas, int position) {
        Map<String, String> param = new HashMap<>();
        param.put("userId", "" + App.getInstance().getLoginInfo().getId());
        param.put("couponId", "" + MyDatas.getId());
        // The list position is handed to the response handler along with this activity, while only
        // the user and coupon ids go to the server.
        RetrofitClient.getInstance().request(param, 38, new RemoveItemResponseHandler(SueedCoup.this, position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_sueed_coup);
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {
        // At start only the user's coupons are requested here; getData for all coupons is called
        // from the tab click below.
        MyData(true);

    }

    @Override
    public void bindListener() {
        setTitleString( context.getResources().getString(R.string.usercoup));
        // Both adapters are built here, before the click handlers are set, so the tab clicks below
        // can call notifyDataSetChanged on them.
        setAdapter(allData);
        mathAdapter(MyData);
        refreshPtrPlvl.setOnRefreshListener(new CoupRefreshHandler(this));
        refresh_my.setOnRefreshListener(new CoupMyRefreshHandler(this));
        refreshPtrPlvl.getListview().setOnItemClickListener(new CoupItemClickListener(this));
        mycoupLayout.setOnClickListener(this);
        getcoupLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both branches follow one pattern: show this tab's list, hide the other, colour this
        // header coups_red and the other new_FontLight, then reload this tab's data.
        switch (v.getId()) {
            case R.id.mycoupLayout:
                refresh_my.setVisibility(View.VISIBLE);
                refreshPtrPlvl.setVisibility(View.GONE);
                mycouptitle.setTextColor(context.getResources().getColor(R.color.coups_red));
                myCoupline.setVisibility(View.VISIBLE);
                getcoupName.setTextColor(context.getResources().getColor(R.color.new_FontLight));
                getcoupLine.setVisibility(View.INVISIBLE);
                uAdapter.notifyDataSetChanged();
                MyData(true);
                break;
            case R.id.getcoupLayout:
                refreshPtrPlvl.setVisibility(View.VISIBLE);
                refresh_my.setVisibility(View.GONE);
                getcoupName.setTextColor(context.getResources().getColor(R.color.coups_red));
                getcoupLine.setVisibility(View.VISIBLE);
                mycouptitle.setTextColor(context.getResources().getColor(R.color.new_FontLight));
                myCoupline.setVisibility(View.INVISIBLE);
                getcoupLine.setBackgroundColor(context.getResources().getColor(R.color.coups_red));
                mAdapter.notifyDataSetChanged();
                getData(true);
                break;
        }
    }

}
