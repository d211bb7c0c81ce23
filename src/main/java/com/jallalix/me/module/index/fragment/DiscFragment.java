/*
 * Shows a set of feature tiles whose labels and icons come from the server, inside a
 * pull-to-refresh scroll view. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView. DiscListPresenter loads the tile list and hands it to discList, which maps the
 * first eight entries by position onto eight fixed tiles. Each tile and each of four shortcut rows
 * opens its own screen from onClick; two of those are web pages built from a base URL and the
 * login id. A refresh runs in initData and again on the first show after a hide.
 */
package com.jallalix.me.module.index.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import app.lottery.presenter.DiscListPresenter;
import app.lottery.view.DiscListView;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.news.DiscListData;
import com.jallalix.me.module.mallact.BookCentActivity;
import com.jallalix.me.module.mallact.WebCargalActivity;
import com.jallalix.me.module.mallact.WebMentActivity;
import com.jallalix.me.module.news.activity.ChatsActivity;
import com.jallalix.me.module.news.activity.NewJokeActivity;
import com.jallalix.me.module.news.activity.NewsActivity;
import com.jallalix.me.module.news.activity.NewsCardActivity;
import com.jallalix.me.module.news.activity.NewsConsteActivity;
import com.jallalix.me.module.news.activity.NewsDreamActivity;
import com.jallalix.me.module.news.activity.SigninActivity;
import com.jallalix.me.module.news.activity.ThatYearActivity;
import com.jallalix.me.module.repair.WashIndexActivity;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import index.listener.DiscRefreshListener;

import java.util.List;

public class DiscFragment extends BaseFragment implements  DiscListView,View.OnClickListener {

    /**
     * Pull-to-refresh wrapper; initData sets sv_index_content as its target view.
     */
    @BindView(R.id.ptr_index_scroll)
    public PtrScrollViewLayout ptr_index_scroll;

    @BindView(R.id.sv_index_content)
    public ScrollView sv_index_content;

    /**
     * Clickable tile containers. Each pairs with a label and an icon below that discList fills
     * from the same list position.
     */
    @BindView(R.id.news_layout)
    public RelativeLayout news_layout;
    @BindView(R.id.year_layout)
    public RelativeLayout year_layout;
    @BindView(R.id.dream_layout)
    public RelativeLayout dream_layout;
    @BindView(R.id.chat_layout)
    public RelativeLayout chat_layout;
    @BindView(R.id.lott_layout)
    public RelativeLayout lott_layout;
    @BindView(R.id.smile_layout)
    public RelativeLayout smile_layout;
    @BindView(R.id.stel_layout)
    public RelativeLayout stel_layout;
    @BindView(R.id.cert_layout)
    public RelativeLayout cert_layout;

    /**
     * Shortcut rows with fixed content, not filled from the list; onClick maps each row to its own
     * screen.
     */
    @BindView(R.id.chong)
    public LinearLayout chong;
    @BindView(R.id.che)
    public LinearLayout che;
    @BindView(R.id.wei)
    public LinearLayout wei;
    @BindView(R.id.piao)
    public LinearLayout piao;
    @BindView(R.id.scrollView1)
    public LinearLayout scrollView1;

    /**
     * Tile labels, filled in discList from list positions 0 to 7 in this order: news, smile, chat,
     * years, dream, lott, stel, cert.
     */
    @BindView(R.id.news)
    public TextView news;
    @BindView(R.id.years)
    public TextView years;
    @BindView(R.id.dream)
    public TextView dream;
    @BindView(R.id.chat)
    public TextView chat;
    @BindView(R.id.lott)
    public TextView lott;
    @BindView(R.id.smile)
    public TextView smile;
    @BindView(R.id.stel)
    public TextView stel;
    @BindView(R.id.cert)
    public TextView cert;

	@BindView(R.id.icon_new)
	public ImageView icon_new;
	@BindView(R.id.icon_year)
	public ImageView icon_year;
	@BindView(R.id.icon_dream)
	public ImageView icon_dream;
	@BindView(R.id.icon_chat)
	public ImageView icon_chat;
    @BindView(R.id.icon_lott)
    public ImageView icon_lott;
    @BindView(R.id.icon_smile)
    public ImageView icon_smile;
    @BindView(R.id.icon_stel)
    public ImageView icon_stel;
    @BindView(R.id.icon_cert)
    public ImageView icon_cert;
    /**
     * Created in initData with this fragment passed for all three arguments; as a DiscListView,
     * this fragment receives the loaded list in discList.
     */
    public DiscListPresenter discNew;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public DiscAdapter mAdapter;

    //标记是否加载过一次
    public boolean isLoaded;


    @Override
    public void findViewsId(View parentView) {
    }

    @Override
    public void bindListener() {
        // The eight tiles and the four shortcut rows all share onClick, which picks the target
        // screen by view id.
        news_layout.setOnClickListener(this);
        smile_layout.setOnClickListener(this);
        chat_layout.setOnClickListener(this);
        year_layout.setOnClickListener(this);
        dream_layout.setOnClickListener(this);
        lott_layout.setOnClickListener(this);
        stel_layout.setOnClickListener(this);
        cert_layout.setOnClickListener(this);

        chong.setOnClickListener(this);
        che.setOnClickListener(this);
        piao.setOnClickListener(this);
        wei.setOnClickListener(this);
        ptr_index_scroll.setOnRefreshListener(new DiscRefreshListener(this));

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.disct_fragment);
    }

    @Override
    public void initData() {
        discNew=new DiscListPresenter(this,this,this);
        // Tells the refresh wrapper which child is the scrolling content.
        ptr_index_scroll.setTargetView(sv_index_content);
        // Gives the root view focus in touch mode, so focus starts there rather than on a child
        // inside the scroll content.
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
		// First load during setup. isLoaded is not set here, so onHiddenChanged can start a second
		// load on the first show after a hide.
		ptr_index_scroll.onRefreshDelayed();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first; binding needs that view to exist, and every
        // listener and refresh setup uses the fields bound here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is gone. unbinder is set only in onCreateView, so
        // this relies on onCreateView having run.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_layout: //每日新闻
                NewsActivity.start(context);
                break;
            case R.id.smile_layout: //每日一笑
                NewJokeActivity.start(context);
                break;
            case R.id.dream_layout: //周公解梦
                NewsDreamActivity.start(context);
                break;
            case R.id.lott_layout:
                SigninActivity.start(context);
                break;
            case R.id.stel_layout: //星座
                NewsConsteActivity.start(context);
                break;
            case R.id.chat_layout: //聊天贴图
                ChatsActivity.start(context);
                break;
            case R.id.cert_layout: //资格证
                NewsCardActivity.start(context);
                break;

            case R.id.year_layout: //那年今月
                ThatYearActivity.start(context);
                break;
            case R.id.chong: // 手机充值
                // Appends the key and the login id directly after the path, so easycost() must end
                // where a query parameter can follow; for login id 42 the URL ends in userid=42.
                String ustime=WebUrl.malldeve()+WebUrl.easycost()+"userid="+App.getInstance().getLoginInfo().getId();
                WebMentActivity.start(context,ustime);

                break;
            case R.id.che:
                WashIndexActivity.start(context);
                break;
            case R.id.wei:

                // Same pattern on the car host, with the key spelled userId; each endpoint keeps
                // its own spelling.
                String carca= ApiUrl.BaseCarHost()+ApiUrl.carIllega()+"userId="+App.getInstance().getLoginInfo().getId();
                WebCargalActivity.start(context,carca);
                break;

            case R.id.piao:
                BookCentActivity.start(context);
                break;
        }
    }

    /**
     * Handles the presenter's result. Only a list with more than seven entries updates the tiles;
     * a shorter list leaves the old labels and icons in place. Entries past index 7 are ignored.
     */
    @Override
    public void discList(List<DiscListData> list) {
        // A null list keeps the indicator running and a non-null list stops it; for example, a
        // list of 5 stops the refresh and then skips the block below, because 5 is not above 7.
        ptr_index_scroll.setRefreshing(list == null);
        if (list != null && list.size() > 7) {
            ptr_index_scroll.setRefreshing(false);
            String newsStr = list.get(0).getName();
            // A null name or icon leaves that tile as it was, so it keeps its layout text or
            // earlier image.
            if(newsStr != null) {
                news.setText(newsStr);
            }
            String newsiconStr = list.get(0).getIcon();
            if(newsiconStr != null) {
                // Glide shows defaultpic until the image at that address loads into the tile's
                // icon.
                Glide.with(context).load(newsiconStr)
                        .placeholder(R.mipmap.defaultpic)
                        .into(icon_new);
            }
            String smileiconStr = list.get(1).getIcon();
            if(smileiconStr != null) {
                Glide.with(context).load(smileiconStr)
                        .placeholder(R.mipmap.defaultpic)
                        .into(icon_smile);
            }
            String smileStr = list.get(1).getName();
            if(smileStr !=null) {
                smile.setText(smileStr);
            }

            String chaticonStr = list.get(2).getIcon();
            if(chaticonStr!=null) {
                Glide.with(context).load(chaticonStr)
                        .placeholder(R.mipmap.defaultpic)
                        .into(icon_chat);
            }
            String chatStr = list.get(2).getName();
            if(chatStr!=null) {
                chat.setText(chatStr);
            }

            String yearStr = list.get(3).getName();
            if(yearStr !=null) {
                years.setText(yearStr);
            }
            String yeariconStr = list.get(3).getIcon();
            if(yeariconStr !=null) {
                Glide.with(context).load(yeariconStr)
                        .placeholder(R.mipmap.defaultpic)
                        .into(icon_year);
            }

            String dreamStr = list.get(4).getName();
            if(dreamStr != null) {
                dream.setText(dreamStr);
            }

            String dreamiconStr = list.get(4).getIcon();
            if(dreamiconStr != null) {
                Glide.with(context).load(dreamiconStr)
                        .placeholder(R.mipmap.defaultpic)
                        .into(icon_dream);
            }
            String lottStr = list.get(5).getName();
            if(lottStr != null) {
                lott.setText(lottStr);
            }
            String lotticonStr = list.get(5).getIcon();
            if(lotticonStr != null) {
                Glide.with(context).load(lotticonStr)
                        .placeholder(R.mipmap.defaultpic)
                        .into(icon_lott);
            }
            String stelStr = list.get(6).getName();
            if(stelStr != null) {
                stel.setText(stelStr);
            }
            String steliconStr = list.get(6).getIcon();
            if(steliconStr != null) {
                Glide.with(context).load(steliconStr)
                        .placeholder(R.mipmap.defaultpic)
                        .into(icon_stel);
            }
            String certStr = list.get(7).getName();
            if(certStr != null) {
                cert.setText(certStr);
            }
            String certiconStr = list.get(7).getIcon();
            if(certiconStr != null) {
                Glide.with(context).load(certiconStr)
                        .placeholder(R.mipmap.defaultpic)
                        .into(icon_cert);
            }

        }
    }

    /**
     * Row adapter that shows each DiscListData as an icon and a name in a disc_fragment_item row.
     * items must not be null, because getCount and getItem read it directly.
     */
    public class DiscAdapter extends BaseAdapter {

        public List<DiscListData> items;
        public Context context;

        public DiscAdapter(List<DiscListData> items, Context context) {
            this.items = items;
            this.context = context;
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
            // Uses positions as ids, so ids change whenever the list contents change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder ;
            // Inflates a row only when no recycled view is given; a recycled row reuses the holder
            // stored as its view tag.
            if (convertView == null) {
                convertView = View.inflate(DiscFragment.this.context, R.layout.disc_fragment_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String icon = items.get(position).getIcon();
            String name = items.get(position).getName();
            // A null name or icon is skipped without clearing, so a recycled row keeps the text or
            // image of the item it showed before.
            if(name != null) {
                holder.item_name.setText(name);
            }
            if(icon != null) {
                Glide.with(DiscFragment.this.context).load(icon)
                        .placeholder(R.mipmap.defaultpic)
                        .into(holder.icons);
            }
            return convertView;
        }

        /**
         * ButterKnife.bind fills these fields through
         * DiscFragment$DiscAdapter$ViewHolder_ViewBinding, the binding class for this nested type;
         * the fields must stay non-private so that class can set them.
         */
        class ViewHolder {
            @BindView(R.id.item_name)
            public TextView item_name;
            @BindView(R.id.icons)
            public ImageView icons;


            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

    /**
     * Refreshes on the first show after a hide. isLoaded then stays true, so later shows do not
     * reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden && !isLoaded)
        {
			ptr_index_scroll.onRefreshDelayed();
			isLoaded=true;
        }
        super.onHiddenChanged(hidden);
    }
}
