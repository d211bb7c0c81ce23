package com.jallalix.anew.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jallalix.anew.bean.ScheduleBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.layout.LayoutListAdapter;
import app.listener.ScheduleAdapter;
import app.listener.ScheduleCallback;
import app.listener.ScheduleItemClickListener;
import app.listener.ScheduleRefreshHandler;
import app.net.RetrofitClient;

/**
 * 排班时间 (my schedule) for a master: the booked repairs by time, from MasterSchedule (request
 * type 28). A row opens the order detail (ScheduleItemClickListener).
 */
public class ScheduleActivity extends BaseActivityNew {

    public PtrListViewLayout refreshPtrPlvl;
    public List<ScheduleBean.DataBean> Alldata = new ArrayList<>();
    public int currentIndex = 0;
    public LayoutListAdapter mAdapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.view_refresh_list_view);
        refreshPtrPlvl = (PtrListViewLayout) findViewById(R.id.refresh_ptr_plvl);
    }

    @Override
    public void initData() {
        setTitleString("我的日程");
    }

    @Override
    public void bindListener() {
        refreshPtrPlvl.setOnRefreshListener(new ScheduleRefreshHandler(this));
        refreshPtrPlvl.getListview().setOnItemClickListener(new ScheduleItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, e.g. after an order was handled in the detail screen.
        refreshPtrPlvl.autoRefresh();
    }

    public void getData(boolean refresh) {
        if (refresh) {
            currentIndex = 0;
            Alldata.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        map.put("pageIndex", "" + currentIndex);
        RetrofitClient.getInstance().request(map, 28, new ScheduleCallback(this));
    }

    /**
     * The adapter is made once over Alldata; later calls only refresh it.
     */
    public void setAdapter(List<ScheduleBean.DataBean> data) {
        if (mAdapter == null) {
            mAdapter = new ScheduleAdapter(this, context, data, R.layout.schedule_item);
            refreshPtrPlvl.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a repair time as "MM-dd HH:mm", e.g. "2018-05-03T14:30:00" gives "05-03 14:30";
     * shorter values are shown as they are.
     */
    public void setText(String repairTime, TextView time) {
        if (TextUtils.isEmpty(repairTime)) {
            time.setText("");
            return;
        }
        String text = repairTime.replace('T', ' ');
        if (text.length() >= 16 && text.charAt(4) == '-') {
            text = text.substring(5, 16);
        }
        time.setText(text);
    }

    /**
     * Colours the row marker by order status: still to be served (2 to 4) in the main colour,
     * refunds (6 to 8) in red, finished and others in grey.
     */
    public void setstatus(int status, View marker) {
        int color;
        if (status >= 2 && status <= 4) {
            color = R.color.main_color;
        } else if (status >= 6 && status <= 8) {
            color = R.color.red_color;
        } else {
            color = R.color.gray_text_color;
        }
        marker.setBackgroundResource(color);
    }

    @Override
    public void onClick(View v) {
    }
}
