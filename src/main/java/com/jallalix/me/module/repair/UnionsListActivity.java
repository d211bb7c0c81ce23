/*
 * First step of paying an order with a bound bank card. initData shows the amount and loads the
 * logged-in user's cards through UnionPresenter, whose reply arrives in unionsData. A tap on a row
 * reaches UnionsSelectListener through the adapter's item callback, and the chosen card's number
 * is kept in acctNo. The next button checks the order number and acctNo, then asks
 * MessagePresenter to send the SMS code; sendMess opens MessPayActivity and closes this screen.
 */
package com.jallalix.me.module.repair;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.model.pairmodel.UnionsData;
import com.jallalix.me.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.adapter.callback.ItemCallback;
import app.model.MessageData;
import app.presenter.shop.MessagePresenter;
import app.presenter.shop.UnionPresenter;
import app.repair.listener.UnionsDeleteClickListener;
import app.repair.listener.UnionsSelectListener;
import data.callback.SendMessCallback;
import data.callback.UnionsDataCallback;

/**
 * 银联支付, step one: pay an order (extras "orderNo", "amount") with one of the user's bound
 * UnionPay cards. The cards come from ApiUrl.unionList (UnionPresenter); choosing one and
 * tapping the button sends the SMS code for this order and card (MessagePresenter, ApiUrl.messend);
 * once it is sent the code is entered and the payment confirmed in MessPayActivity.
 */
public class UnionsListActivity extends BaseActivity implements UnionsDataCallback, SendMessCallback, View.OnClickListener {

    public TextView amountView;
    public ListView listView;
    public TextView emptyView;
    public TextView nextButton;

    public String orderNo;
    public String amount;
    /** Card number of the chosen card; null until one is chosen. */
    public String acctNo;
    public List<UnionsData> listData = new ArrayList<>();
    public UnionsAdapter mAdapter;
    public UnionPresenter unionPresenter;
    public MessagePresenter messagePresenter;

    public static void start(Context context, String orderNo, String amount) {
        Intent intent = new Intent(context, UnionsListActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.unions_list);
    }

    @Override
    public void findViewsId() {
        amountView = (TextView) findViewById(R.id.unions_amount);
        listView = (ListView) findViewById(R.id.unions_list);
        emptyView = (TextView) findViewById(R.id.unions_empty);
        nextButton = (TextView) findViewById(R.id.unions_next);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("银联支付");
        orderNo = getIntent().getStringExtra("orderNo");
        amount = getIntent().getStringExtra("amount");
        // A missing amount shows nothing rather than a lone "¥"; "12.50" shows as "¥12.50".
        amountView.setText(TextUtils.isEmpty(amount) ? "" : "¥" + amount);
        // The adapter keeps listData itself, so unionsData fills it in place instead of replacing
        // it.
        mAdapter = new UnionsAdapter(context, listData);
        mAdapter.setItemCallback(new UnionsSelectListener(this));
        listView.setAdapter(mAdapter);
        unionPresenter = new UnionPresenter(this, this, this);
        messagePresenter = new MessagePresenter(this, this, this);
        // Needs a logged-in user, because the cards are requested by the login id.
        unionPresenter.loadUnions(App.getInstance().getLoginInfo().getId());
    }

    @Override
    public void bindListener() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void unionsData(List<UnionsData> message) {
        listData.clear();
        // A null reply is handled as no cards.
        if (message != null) {
            listData.addAll(message);
        }
        // Each reload drops the choice, so a card number from the old list cannot be paid with
        // after the list has changed.
        acctNo = null;
        mAdapter.setSelectedPosition(-1);
        // A single card is chosen for the user.
        if (listData.size() == 1) {
            acctNo = listData.get(0).getAcctNo();
            mAdapter.setSelectedPosition(0);
        }
        mAdapter.notifyDataSetChanged();
        // With no cards, the list is swapped for the empty notice.
        boolean empty = listData.isEmpty();
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.unions_next) {
            // Both checks run before any request, and a missing order number is reported first.
            if (TextUtils.isEmpty(orderNo)) {
                showMessage("订单信息有误");
                return;
            }
            if (TextUtils.isEmpty(acctNo)) {
                showMessage("请选择银行卡");
                return;
            }
            // Sends the code for this order and card; the reply arrives in sendMess.
            messagePresenter.sendMessage(orderNo, acctNo);
        }
    }

    /**
     * The code has been sent to the card's phone: the payment is confirmed with it in the next
     * step, which replaces this screen.
     */
    @Override
    public void sendMess(MessageData model) {
        // Only orderNo and amount are passed on; the card is not.
        MessPayActivity.start(context, orderNo, amount);
        // Because this screen is closed, going back from the next step skips the card list.
        finish();
    }

    /**
     * The user's cards: bank, last four digits, and a mark on the chosen one. A tap on a row is
     * reported through the item callback (UnionsDeleteClickListener).
     */
    public static class UnionsAdapter extends BaseAdapter {
        public Context context;
        /**
         * Typed as a list of any BankCardInfo so it can hold the UnionsData list. It is the
         * caller's list, not a copy.
         */
        public List<? extends BankCardInfo> items;
        public ItemCallback<BankCardInfo> itemCallback;
        /**
         * -1 means no row is marked; positions run from 0 to getCount() - 1.
         */
        public int selectedPosition = -1;

        public UnionsAdapter(Context context, List<? extends BankCardInfo> items) {
            this.context = context;
            this.items = items;
        }

        public static ItemCallback<BankCardInfo> getItemCallback(UnionsAdapter adapter) {
            return adapter.itemCallback;
        }

        public void setItemCallback(ItemCallback<BankCardInfo> itemCallback) {
            this.itemCallback = itemCallback;
        }

        /**
         * This takes effect on the next redraw, so notifyDataSetChanged must follow.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowHolder holder;
            // A row and its holder are built only for a new view and kept in its tag, so reused
            // rows are not built again.
            if (convertView == null) {
                holder = new RowHolder();
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                // Sizes are given in dp and turned into pixels: 14dp padding all round, a 30dp
                // icon, a 10dp gap and a 20dp check mark.
                int padding = DensityUtil.dp2px(context, 14);
                row.setPadding(padding, padding, padding, padding);
                row.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int iconSize = DensityUtil.dp2px(context, 30);
                holder.icon = new ImageView(context);
                row.addView(holder.icon, new LinearLayout.LayoutParams(iconSize, iconSize));
                holder.name = new TextView(context);
                holder.name.setTextColor(context.getResources().getColor(R.color.text_color));
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                nameParams.leftMargin = DensityUtil.dp2px(context, 10);
                row.addView(holder.name, nameParams);
                holder.check = new ImageView(context);
                // The check image is set once; each row only toggles its visibility.
                holder.check.setImageResource(R.mipmap.icon_payment_checked);
                int checkSize = DensityUtil.dp2px(context, 20);
                row.addView(holder.check, new LinearLayout.LayoutParams(checkSize, checkSize));
                row.setTag(holder);
                convertView = row;
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            BankCardInfo info = items.get(position);
            String bankName = info.getBankName() == null ? "" : info.getBankName();
            // A bank name "X" with last four "1234" reads "X（尾号1234）". A null bank name leaves
            // just the bracket.
            holder.name.setText(bankName + "（尾号" + info.getAcctNoEndFour() + "）");
            // Rows without an icon address show the default bank image, which is also the
            // placeholder while a remote icon loads.
            if (TextUtils.isEmpty(info.getIcon())) {
                holder.icon.setImageResource(R.mipmap.bank_1);
            } else {
                Glide.with(context).load(info.getIcon()).placeholder(R.mipmap.bank_1).into(holder.icon);
            }
            // INVISIBLE, not GONE, keeps the mark's space, so names line up whether or not a row
            // is chosen.
            holder.check.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            // The listener is replaced on every call because a reused row may now show another
            // card.
            convertView.setOnClickListener(new UnionsDeleteClickListener(this, info, position));
            return convertView;
        }

        public static class RowHolder {
            public ImageView icon;
            public TextView name;
            public ImageView check;
        }
    }
}
