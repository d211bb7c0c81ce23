/*
 * Lists wash shops page by page inside a BGARefreshLayout. getData builds a paged URL and hands it
 * to the NetworkRequest in OkGos, which init creates as a WashShopCallback bound to this fragment;
 * that callback handles the response. mPage and isPullUp hold the paging state: pulling down
 * resets to page 0 and empties mdata, and pulling up moves one page on while isPullUp is true.
 * ShopAdapter renders the same list object held in mdata, so once mdata is filled only
 * notifyDataSetChanged is needed.
 */
package com.jallalix.me.module.repair.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.bumptech.glide.Glide;
import app.constants.AppConfig2;
import app.net.callback.NetworkRequest;
import app.repair.listener2.WashShopItemClickListener;
import app.repair.listener2.WashShopCallback;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.WashShop;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态获取洗车店铺数据
 **/

public class WashShopFragment  extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    public Context context;
    public NetworkRequest  OkGos;
    public View view_offset;
    public View iv_back;
    public TextView tv_close;
    public BGARefreshLayout lv;
    /**
     * Shared with ShopAdapter by reference, so clearing or adding here changes what the list shows
     * once the adapter is notified.
     */
    public List<WashShop.Data> mdata;
    public ShopAdapter mdapter;
    public ListView listview;

    //布尔型保存值，判断能否上拉加载更多数据
    public boolean  isPullUp;

    //记录页数
    public int mPage;

    @Override
    public void bindListener() {
        iv_back.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void findViewsId(View view) {
        view_offset = view.findViewById(R.id.view_offset);
        iv_back = view.findViewById(R.id.iv_back);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        lv = (BGARefreshLayout) view.findViewById(R.id.lv);
        listview = (ListView) view.findViewById(R.id.listview);
        listview.setOnItemClickListener(new WashShopItemClickListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.wash_shop);
    }

    /**
     * Uses view_offset and lv, so it must run after findViewsId has filled them; mPage is still 0
     * here, so the first request asks for page 0.
     */
    @Override
    public void initData() {
        context = getActivity();
        initOffsetViewHeight(view_offset);
        //初始化列表数据
        mdata = new ArrayList<>();
        mdata.clear();
        //设置代理布局
        lv.setDelegate(this);
        //自定义view
        lv.setRefreshViewHolder(new BGANormalRefreshViewHolder(context,true));
        // The adapter is built before init() so it already exists when the first page request goes
        // out.
        mdapter = new ShopAdapter(mdata,context);
        init();
        // Load-more is enabled only after the first request has been sent.
        isPullUp = true;
    }

    public void getData(int page){
        // With page 2 the query part reads pageindex=2&pagesize= followed by AppConfig2.PAGE_SIZE;
        // the page value is sent as is, with no bounds check.
        String lastUrl = ApiUrl.baseShopUrl() + ApiUrl.bustailList() + "pageindex=" + page + "&pagesize=" + AppConfig2.PAGE_SIZE;
        //加载数据
        OkGos.getJsonPlain(lastUrl);
    }

    public void init() {
        // Each init call creates a new callback, and getData always sends through whichever one
        // OkGos holds at that moment.
        OkGos = new WashShopCallback(this,new WashShop());
        getData(mPage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.iv_back:
            case  R.id.tv_close:
                finish();
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While isPullUp is true, each pull-up moves to the next page, e.g. from 0 to 1; returning
        // false tells the layout that no loading was started.
        if (isPullUp) {
            //页数+1
            mPage++;
            getData(mPage);
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts paging: page 0, an empty list shown at once, then a fresh request,
        // and load-more is allowed again.
        mPage = 0;
        mdata.clear();
        mdapter.notifyDataSetChanged();
        getData(mPage);
        isPullUp = true;
    }

    /**
     * Reads only the list and context given to its constructor; getItemId is simply the position.
     */
    public class ShopAdapter extends BaseAdapter{

        public List<WashShop.Data> dataList;

        public Context context;

        public ShopAdapter(List<WashShop.Data> dataList,Context context){
            this.dataList = dataList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Prices are doubles joined straight into text, so a current price of 25 shows as ¥25.0
         * after the paycost string; the original price has the strike-through flag OR'd into its
         * existing paint flags, which does no harm when repeated on recycled rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopViewHolder holder;
            View view;
            // A new row is inflated only when there is no view to recycle; its five child views
            // are looked up once and cached in the holder stored as the view's tag.
            if (convertView == null){
                holder = new ShopViewHolder();
                view = View.inflate(context, R.layout.layout_shop_item,null);
                //店铺名称
                holder.setNameView((TextView) view.findViewById(R.id.shop_name));
                //店铺地址
                holder.setAddressView((TextView) view.findViewById(R.id.shopress));
                //现价
                holder.setPriceView((TextView) view.findViewById(R.id.priced));
                //原价
                holder.setOriginalPriceView((TextView) view.findViewById(R.id.pre));
                //图片
                holder.setImageView((ImageView) view.findViewById(R.id.pic));
                view.setTag(holder);
            }else{
                view = convertView;
                holder = (ShopViewHolder) view.getTag();
            }

            // A null image shows the placeholder; a null address or name is cleared.
            WashShop.Data data = dataList.get(position);
            //图片地址后缀
            String shopPicurl = data.getImage();
            // Every field is set on every bind, null cases included, because otherwise a recycled
            // row would keep the previous shop's image and text.
            if (shopPicurl != null){
                Glide.with(context).load(ApiUrl.baseLoadImgIP() + shopPicurl).placeholder(R.mipmap.defaultpic).into(holder.getImageView());
            } else {
                Glide.with(context).load((String) null).placeholder(R.mipmap.defaultpic).into(holder.getImageView());
            }

            //店铺地址
            String shopUrl = data.getBusinessAddress();
            if (shopUrl != null){
                holder.getAddressView().setText(context.getResources().getString(R.string.dzname) + shopUrl);
            } else {
                holder.getAddressView().setText("");
            }

            //店铺名称
            String shopName = data.getBusinessName();
            if (shopName != null){
                holder.getNameView().setText(shopName);
            } else {
                holder.getNameView().setText("");
            }

            //现价
            double price = data.getCar();
            //原价
            double oldPrice = data.getBusinessCar();

            //设置原价
            holder.getOriginalPriceView().setText("¥" + oldPrice);
            //贯穿横线
            holder.getOriginalPriceView().setPaintFlags(holder.getOriginalPriceView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //设置现价
            holder.getPriceView().setText(context.getResources().getString(R.string.paycost) + "¥" + price);

            return view;
        }

        /**
         * Holds the five views of one row, filled once when the row is inflated.
         */
        class ShopViewHolder{
            //店铺名字
            public TextView nameView;
            //店铺地址
            public TextView addressView;
            //现在价格
            public TextView priceView;
            //原始价格
            public TextView originalPriceView;
            //图片
            public ImageView imageView;

            public TextView getNameView() {
                return nameView;
            }

            public void setNameView(TextView nameView) {
                this.nameView = nameView;
            }

            public TextView getAddressView() {
                return addressView;
            }

            public void setAddressView(TextView addressView) {
                this.addressView = addressView;
            }

            public TextView getPriceView() {
                return priceView;
            }

            public void setPriceView(TextView priceView) {
                this.priceView = priceView;
            }

            public TextView getOriginalPriceView() {
                return originalPriceView;
            }

            public void setOriginalPriceView(TextView originalPriceView) {
                this.originalPriceView = originalPriceView;
            }

            public ImageView getImageView() {
                return imageView;
            }

            public void setImageView(ImageView imageView) {
                this.imageView = imageView;
            }
        }
    }
}
