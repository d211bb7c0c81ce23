/*
 * Lets the user pick a service day within the next seven days and a half-hour slot on it, then
 * returns "servicetime" with result code 500. initData reads the order details and the lead time
 * from the intent. It then builds one DateBean per day, each with its own slot list whose
 * clickability is worked out once, up front. The day strip is filled with inflated item views
 * wired to DateClickListener, and the grid starts on today's slots, with TimeItemClickListener
 * handling taps. The public fields lastclick, selectday and selectTimeBean hold the selection that
 * onClick reads at confirm time.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.TimeGridAdapter;
import app.listener.DateClickListener;
import app.listener.TimeItemClickListener;
import app.net.AppUtils;

import com.jallalix.anew.bean.DateBean;
import com.jallalix.anew.bean.FixDetail;
import com.jallalix.anew.bean.TimeBean;
import com.jallalix.anew.view.ViewPagerHorizontalScrollView;
import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 选择时间
 */

public class SelectTimeActivity extends BaseActivityNew {

    @BindView(R.id.integral_grad)
    public LinearLayout integralGrad;
    @BindView(R.id.horizontalscrollview)
    public ViewPagerHorizontalScrollView horizontalscrollview;
    @BindView(R.id.addgridview)
    public MyGridView addgridview;
    @BindView(R.id.button_conmit)
    public LinearLayout buttonConmit;
    /**
     * The grid adapter is built over this list, which starts filled with day 0's slots.
     */
    public List<TimeBean> showTimeBeans = new ArrayList<>();
    public List<DateBean> datebeans = new ArrayList<>();
    /**
     * Index into datebeans of the selected day; onClick reads it to pick the year.
     */
    public int lastclick;
    public View lastView;
    public TimeGridAdapter timeGridAdapter;
    public TimeBean selectTimeBean;
    public String selectday;
    public FixDetail.DataBean dataBean;
    public List<FixDetail.NotAllowTimeBean> notAllowTime;
    public String currentDay;
    /**
     * Lead time in whole hours, kept as a string; getTimeClickable parses it for every slot.
     */
    public String allowTime;

    @Override
    public void bindListener() {
        buttonConmit.setOnClickListener(this);
    }
    /**
     * Returns now shifted by num days, keeping the current time of day; later code uses only the
     * date part.
     */
    public  Date getDate(int num) {
        GregorianCalendar gl = new GregorianCalendar();
        gl.add(GregorianCalendar.DATE, num);
        return gl.getTime();
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.selecttime);
        ButterKnife.bind(this);
    }

    /**
     * Builds the slots from 08:00 to 20:00 in half-hour steps. Hours 8 to 19 give two slots each
     * and hour 20 gives only 20:00, so there are 25 slots. Hours below 10 get a leading zero so
     * every label is HH:mm. Each slot starts unchecked, and getTimeClickable decides its
     * clickability for the given date.
     */
    private List<TimeBean> getTimebeans(Date date, int flag) {
        List<TimeBean> dataList = new ArrayList<>();
        for (int i = 8; i <= 20; i++) {
            if (i < 10) {
                TimeBean bean = new TimeBean();
                String s = "0" + i + ":00";
                bean.setTimeText(s);
                  bean.setChecked(false);
                bean.setClickable(getTimeClickable(date, s));
                dataList.add(bean);
                TimeBean bean2 = new TimeBean();
                String s2 = "0" + i + ":30";
                bean2.setTimeText(s2);
                bean2.setClickable(getTimeClickable(date, s2));
                bean2.setChecked(false);
                dataList.add(bean2);
            } else {
                TimeBean bean = new TimeBean();
                String s3 = i + ":00";
                bean.setTimeText(s3);
                bean.setChecked(false);
                bean.setClickable(getTimeClickable(date, s3));
                dataList.add(bean);
                if (i != 20) {
                    TimeBean bean2 = new TimeBean();
                    String s2 = i + ":30";
                    bean2.setTimeText(s2);
                    bean2.setClickable(getTimeClickable(date, s2));
                    bean2.setChecked(false);
                    dataList.add(bean2);
                }
            }
        }
        return dataList;
    }

    @Override
    public void initData() {
        setTitleString("选择服务时间");
        horizontalscrollview.setParentWhidth(AppUtils.getWindowWidth(this));
        addgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        Intent intent = getIntent();
        dataBean = (FixDetail.DataBean) intent.getSerializableExtra("dataBean");
        // dataBean must be in the intent, because its list of blocked intervals is needed before
        // the slots are built.
        notAllowTime = dataBean.getNotAllowTime();
        intent.getStringExtra("workTime");
        // allowTime and notAllowTime must be set here, before initDateView, because building each
        // day's slots reads both.
        allowTime = intent.getStringExtra("allowTime");

        initDateView();
        initTimeView();
    }
    /**
     * Returns the weekday name for today plus index days; DAY_OF_WEEK runs from 1 for Sunday to 7,
     * so subtracting 1 gives an index from 0 to 6 into weekDays.
     */
    public static String getWeekOfDate(int index ) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.DATE, index);
        Date date = calendar.getTime();
        String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * Formats the date as a two-digit month, "/", then a two-digit day, padding single digits with
     * a zero; onClick later swaps "/" for "-".
     */
    public String getDateString(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String dateString = month<10?"0"+month:""+month;
        dateString+="/";
        dateString+=day<10?"0"+day:""+day;
        return dateString;
    }

    /**
     * Creates seven day entries, from today through six days ahead. Index 0 is labelled as today
     * and checked, index 1 as tomorrow, and the rest by weekday name; all entries after day 0 are
     * unchecked.
     */
    private void initDateView() {
        for (int i = 0; i < 7; i++) {
            DateBean datebean = new DateBean();
            datebean.setChecked(true);
            Date date = getDate(i);
            datebean.setDate(date);
            if(i==0){
                datebean.setChecked(true);
                datebean.setWeek("今天");

            }else {
                datebean.setChecked(false);
                if(i == 1){
                    datebean.setWeek("明天");

                }else{
                    datebean.setWeek(getWeekOfDate(i));

                }
            }
            datebean.setDay(getDateString(date));
            // Every day's slots are computed now, so clickability reflects the moment the screen
            // opened.
            datebean.setTimeBeans(getTimebeans(date, i));
            View inflate = View.inflate(this, R.layout.selecttime_item, null);
            ImageView image_ok = (ImageView) inflate.findViewById(R.id.image_ok);
            TextView day = (TextView) inflate.findViewById(R.id.day);
            TextView time = (TextView) inflate.findViewById(R.id.time);
            RelativeLayout item_background = (RelativeLayout) inflate.findViewById(R.id.item_background);

            // The tag holds the day's index in datebeans.
            inflate.setTag(i);
            time.setText(datebean.getDay());
            day.setText(datebean.getWeek());
            image_ok.setVisibility(datebean.isChecked() ? View.VISIBLE : View.GONE);
            setViewBackground(inflate,datebean.isChecked());

            inflate.setOnClickListener(new DateClickListener(SelectTimeActivity.this, inflate, datebean));
            datebeans.add(datebean);
            integralGrad.addView(inflate);
            // Day 0 starts selected, so lastclick and lastView point at it. The first item gets a
            // 30 px left margin and the last item, index 6, a 30 px right margin.
            if (i == 0) {
                lastclick = 0;
                lastView = inflate;

                LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                vlp.setMargins(30, 0, 0, 0);
                inflate.setLayoutParams(vlp);
            } else if (i == 6) {
                LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                vlp.setMargins(0, 0, 30, 0);
                inflate.setLayoutParams(vlp);
            }
        }
        // The grid opens on day 0's date text and slots.
        selectday = datebeans.get(0).getDay();
        showTimeBeans.addAll(datebeans.get(0).getTimeBeans());
        timeGridAdapter = new TimeGridAdapter(this, showTimeBeans);
        addgridview.setAdapter(timeGridAdapter);
    }
    private void initTimeView(){
        addgridview.setOnItemClickListener(new TimeItemClickListener(this));
    }
    /**
     * Styles one day item as selected or not. When checked, it shows the tick, the title colour
     * and the pressed shape, and also resets currentDay to empty. Otherwise it hides the tick and
     * uses grey text and the plain shape.
     */
    public final void setViewBackground(View v, boolean isChecked) {

        ImageView image_ok = (ImageView) v.findViewById(R.id.image_ok);
        TextView day = (TextView) v.findViewById(R.id.day);
        TextView time = (TextView) v.findViewById(R.id.time);
        RelativeLayout item_background = (RelativeLayout) v.findViewById(R.id.item_background);
        if (isChecked) {
            currentDay = "";
            image_ok.setVisibility(View.VISIBLE);
            day.setTextColor(getResources().getColor(R.color.main_titil));
            time.setTextColor(getResources().getColor(R.color.main_titil));
            item_background.setBackgroundResource(R.drawable.integral_shape_press);
        } else {
            image_ok.setVisibility(View.GONE);
            day.setTextColor(getResources().getColor(R.color.new_FontGray));
            time.setTextColor(getResources().getColor(R.color.new_FontGray));
            item_background.setBackgroundResource(R.drawable.integral_shape);

        }
    }
    /**
     * A slot is clickable only when its start is strictly later than now plus allowTime hours and
     * it does not fall strictly inside any blocked interval. A start equal to an interval's start
     * or end stays allowed. A parse failure makes the slot unclickable, and allowTime must parse
     * as an integer or parseInt throws.
     */
    private boolean getTimeClickable(Date date, String startTime) {
        Log.d("Time3",startTime);
        //允许时间
        long allowTs = System.currentTimeMillis() + Integer.parseInt(allowTime) * 60 * 60 * 1000;
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter1.format(date);
        int index = date1.indexOf(":");
        // The first colon follows the hour, so cutting three characters before it drops " HH" and
        // keeps only the yyyy-MM-dd part. In the pattern "yyyy-MM-dd HH:mm:ss" the colon is at 13,
        // so substring(0, 10) remains. The slot and ":00" are then appended to form a timestamp in
        // the same pattern.
        String time = date1.substring(0, index - 3);
        //指定日期
        String dateNow = time + " " + startTime + ":00";
        // 日期格式的比较
        try {
            Date dateNi = formatter1.parse(dateNow);
            if (dateNi.getTime() > allowTs) {
                Log.d("Time3", notAllowTime.size()+"个");
                for (int i = 0; i < notAllowTime.size(); i++) {
                    FixDetail.NotAllowTimeBean notAllowTimeBean = notAllowTime.get(i);
                    String startTime1 = notAllowTimeBean.getStartTime();
                    String endTime = notAllowTimeBean.getEndTime();
                    // Interval bounds are parsed with the full yyyy-MM-dd HH:mm:ss pattern.
                    Date date3 = formatter2.parse(startTime1);
                    Log.d("Time0",startTime1);
                    Log.d("Time1",endTime);
                    Date date4 = formatter2.parse(endTime);
                    if (dateNi.getTime() > date3.getTime() && dateNi.getTime() < date4.getTime()) {
                        Log.d("Time0","falsefalse");

                        return false;
                    }
                }
            } else {

                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("Time0","异常异常");
            return false;
        }
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_conmit) {
            // selectTimeBean is set by a slot click; until then the user is asked to choose one.
            // The year comes from the chosen
            // day's date, and the result is "yyyy-MM-dd  HH:mm" with two spaces, returned with
            // code 500.
            if (selectTimeBean == null) {
                Toast.makeText(this, "请选择服务时间", Toast.LENGTH_SHORT).show();
                return;
            }
            Date date = datebeans.get(lastclick).getDate();
            Calendar calendar = Calendar.getInstance();//日历对象
            calendar.setTime(date);
            int cyear = calendar.get(Calendar.YEAR);//获取年
            String servicetime = cyear+"-"+selectday.replace("/","-")+"  "+selectTimeBean.getTimeText();
            Intent intent = new Intent();
            intent.putExtra("servicetime",servicetime);
            setResult(500,intent);
            finish();
        }
    }


}
