/*
 * Shows one errand order. initData reads the order id and asks RunOrderPresenter for it, and the
 * reply arrives in RunInfo, which rebuilds the label/value rows and the photo list. The photo
 * grid's adapter reads data and paths straight from this activity, so showImages must refresh both
 * before notifying it. Each thumbnail's tap listener gets the adapter, the position and the
 * current prefix, for the preview screen.
 */
package com.jallalix.me.module.repair;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.RunOrderInfo;
import com.jallalix.me.model.pic.RolloutInfo;
import com.jallalix.me.util.DensityUtil;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.ArrayList;

import app.presenter.shop.RunOrderPresenter;
import app.repair.listener.RunOrderRefreshListener;
import app.repair.listener.TailPreviewClickListener;
import data.callback.RunInfoCallback;

/**
 * 跑腿订单详情: one errand order (extra "OrderId") from ApiUrl.runOrderInfo through
 * RunOrderPresenter: status, times, pick-up and delivery contacts, courier, price, remark and the
 * order's photos (a tap opens them full screen). Pulling down reloads it.
 */
public class RunOrderTail extends BaseActivity implements RunInfoCallback {

    public PtrScrollViewLayout ptr_index_scroll;
    public LinearLayout rows;
    public MyGridView imageGrid;
    public String OrderId;
    public RunOrderPresenter infoPresenter;
    /** The order's photos, as the preview screen takes them. */
    public ArrayList<RolloutInfo> data = new ArrayList<>();
    /** Put before each photo url; empty when the server sends full addresses. */
    public String paths = "";
    public RunOrderTailAdapter adapter;

    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, RunOrderTail.class);
        intent.putExtra("OrderId", orderNo);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.run_order_tail);
    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        rows = (LinearLayout) findViewById(R.id.run_tail_rows);
        imageGrid = (MyGridView) findViewById(R.id.run_tail_images);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("订单详情");
        OrderId = getIntent().getStringExtra("OrderId");
        adapter = new RunOrderTailAdapter(this, context);
        imageGrid.setAdapter(adapter);
        // This activity, which implements RunInfoCallback, is passed in all three places.
        infoPresenter = new RunOrderPresenter(this, this, this);
        infoPresenter.loadRunOrder(OrderId);
    }

    @Override
    public void bindListener() {
        ptr_index_scroll.setOnRefreshListener(new RunOrderRefreshListener(this));
    }

    @Override
    public void RunInfo(RunOrderInfo model) {
        // The pull-down state is ended first, so it also ends when nothing was found.
        ptr_index_scroll.refreshComplete();
        if (model == null) {
            showMessage("未查询到订单信息");
            return;
        }
        // Old rows are removed so that a reload does not list the order twice.
        rows.removeAllViews();
        addRow("订单编号", model.getOrderId());
        // An unknown status gives "", and addRow then leaves that row out.
        addRow("订单状态", statusText(model.getStatus()));
        addRow("下单时间", timeText(model.getCreateTime()));
        addRow("预约时间", timeText(model.getAppointmentTime()));
        addRow("取件人", join(model.getPickupName(), model.getPickupNumber()));
        addRow("取件地址", model.getPickupAddress());
        addRow("收件人", join(model.getConsignee(), model.getContactNumber()));
        addRow("收件地址", model.getContactAddress());
        addRow("跑腿员", join(model.getPersonName(), model.getPersonNumber()));
        addRow("订单金额", "¥" + model.getOrderPrice());
        addRow("备注", model.getRemark());
        showImages(model.getImage());
    }

    /**
     * "a.jpg,b.jpg" gives two photos; relative paths are put under the shop host.
     */
    public void showImages(String images) {
        // data is cleared even when images is empty, so a reload with no photos drops the old
        // ones.
        data.clear();
        if (!TextUtils.isEmpty(images)) {
            String[] split = images.split(",");
            for (String url : split) {
                // Blank pieces are skipped: " a.jpg, ,b.jpg" gives a.jpg and b.jpg.
                if (TextUtils.isEmpty(url.trim())) {
                    continue;
                }
                RolloutInfo info = new RolloutInfo();
                info.url = url.trim();
                data.add(info);
            }
        }
        // Only the first url decides the prefix. If it starts with "http", no prefix is used for
        // any photo; otherwise ApiUrl.baseShopUrl() goes before every url. So "up/a.jpg,up/b.jpg"
        // gets the shop host, while a list starting with an http address is used as it is.
        paths = !data.isEmpty() && !data.get(0).url.startsWith("http") ? ApiUrl.baseShopUrl() : "";
        // The grid is hidden when there is nothing to show.
        imageGrid.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a label/value line; an empty value leaves the line out.
     */
    public void addRow(String label, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Each line gets 5dp above and below, converted to pixels for the screen density.
        row.setPadding(0, DensityUtil.dp2px(context, 5), 0, DensityUtil.dp2px(context, 5));
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(getResources().getColor(R.color.gray_text_color));
        // Labels take a fixed 80dp so all values start in one column. The value has width 0 and
        // weight 1, so it takes the rest of the line and wraps inside it.
        row.addView(labelView, new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 80),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setTextColor(getResources().getColor(R.color.text_color));
        row.addView(valueView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rows.addView(row);
    }

    /**
     * Maps the order status code to its text. Only 1 to 4 are known; any other code gives an empty
     * string.
     */
    public static String statusText(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "待派送";
            case 3:
                return "派送中";
            case 4:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * "2018-05-03T14:30:00" is shown as "2018-05-03 14:30:00".
     */
    public static String timeText(String time) {
        // A null time stays null, and addRow leaves it out.
        return time == null ? null : time.replace('T', ' ');
    }

    /**
     * Joins name and phone with a space, and either one alone is returned as it is. With both
     * empty, the empty or null phone is returned, and addRow leaves it out.
     */
    public static String join(String name, String phone) {
        if (TextUtils.isEmpty(name)) {
            return phone;
        }
        return TextUtils.isEmpty(phone) ? name : name + " " + phone;
    }

    /**
     * Thumbnails of the order's photos; a tap opens the full-screen preview at that photo.
     */
    public static class RunOrderTailAdapter extends BaseAdapter {
        public final RunOrderTail tail;
        public final Context context;

        public RunOrderTailAdapter(RunOrderTail tail, Context context) {
            this.tail = tail;
            this.context = context;
        }

        public static Context getContext(RunOrderTailAdapter adapter) {
            return adapter.context;
        }

        @Override
        public int getCount() {
            return tail.data.size();
        }

        @Override
        public Object getItem(int position) {
            return tail.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image;
            // Only an ImageView is reused. Any other recycled view is replaced by a new thumbnail,
            // 72dp high and centre-cropped.
            if (convertView instanceof ImageView) {
                image = (ImageView) convertView;
            } else {
                image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 72)));
            }
            // The url is built the same way as the preview's: paths plus the stored url. The
            // placeholder shows until the load ends.
            Glide.with(context).load(tail.paths + tail.data.get(position).url)
                    .placeholder(R.mipmap.defaultpic).into(image);
            // A new listener is set on every call, because a reused view may now stand for another
            // position.
            image.setOnClickListener(new TailPreviewClickListener(this, position, tail.paths));
            return image;
        }
    }
}
