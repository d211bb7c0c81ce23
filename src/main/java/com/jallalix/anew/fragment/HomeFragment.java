/*
 * Builds and drives a shopping-app home screen: a pull-to-refresh scroll view holding an image
 * banner, a scrolling notice line, a fixed grid of service shortcuts, hot products paged through a
 * ViewPager, a column list with a three-image header, news and scenery lists, a sign-in image, a
 * message flipper and a floating ball or phone button. initData creates the presenters, passing
 * this fragment for every argument, and the IndexView and listener methods it implements fill the
 * views as results arrive. A pull to refresh reloads the index data, columns, hot products,
 * shortcut grid and sign state. The news, scenery, sign-in and message data are requested only
 * once, in initData. Handler message 1 advances the product pager every 5 seconds; onStop cancels
 * it and onStart restarts it. Phone calls go through the PermissionsDispatcher class generated for
 * CALL_PHONE.
 */
package com.jallalix.anew.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import com.bumptech.glide.Glide;
import com.jallalix.anew.activity.ConvenienceActivity;
import com.jallalix.anew.activity.GetHome;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.ShopActivity;
import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.activity.myCart;
import com.jallalix.me.R;
import app.adapter.layout.LayoutListAdapter;
import app.adapter.layout.ImageViewHolder;
import app.shop.ShopLabelAdapter;
import app.shop.HotGridAdapter;
import com.jallalix.me.adapter.malladapt.hproViewPagerAdapter;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.HomeMessageData;
import com.jallalix.me.model.entity.HomeNewsData;
import com.jallalix.me.model.entity.HomeSceneryData;
import com.jallalix.me.model.entity.HomeSigninData;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.model.entity.IndexData;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.model.entity.PromoterOpenInfo;
import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.mall.BtnLantDatas;
import com.jallalix.me.model.mall.HotMdDatas;
import com.jallalix.me.model.pairmodel.ColumnsDatas;
import com.jallalix.me.module.advert.AdvertActivity;
import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import app.generalize.presenter.PromoterOpenPresenter;
import promoter.result.PromoterOpenInfoCallback;
import app.mall.presenter.IndexPresenter;
import app.mall.view.IndexView;
import com.jallalix.me.module.index.fragment.HomeFragmentPermissionsDispatcher;
import com.jallalix.me.module.mallact.BookCentActivity;
import com.jallalix.me.module.mallact.WebCargalActivity;
import com.jallalix.me.module.mallact.WebMentActivity;
import app.mall.presenter2.HotProductPresenter;
import app.mall.presenter2.BtnLanternPresenter;
import app.mall.presenter2.ColumnsPresenter;
import app.mall.presenter2.SignPresenter;
import app.core.module.shop.mall.listener.HotMdListener;
import app.core.module.shop.mall.listener.BtnLantListener;
import app.core.module.shop.mall.listener.ColumnsListener;
import app.core.module.shop.mall.listener.SignedListener;
import com.jallalix.me.module.news.activity.NewsListActivity;
import com.jallalix.me.module.repair.FixedIndexActivity;
import com.jallalix.me.module.repair.WashIndexActivity;
import com.jallalix.me.module.repair.mend.SkipWebView;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.HandlerRun;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.util.Utils;
import com.jallalix.me.widget.ActivityTeleView;
import com.jallalix.me.widget.ActivityView;
import app.dialog.NoticeDialog;
import com.jallalix.me.widget.DialogBuilders;
import com.jallalix.me.widget.IndexImageBanner;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.MyListView;
import com.jallalix.me.widget.NavigationBar;
import com.jallalix.me.widget.banner.BaseBanner;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.jallalix.me.widget.refresh.listener.PtrRefreshListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

@RuntimePermissions
public class HomeFragment extends BaseFragment implements View.OnClickListener, IndexView, ColumnsListener, HotMdListener, SignedListener, BtnLantListener, PromoterOpenInfoCallback {
    /**
     * Stays false until the first onResume sets it. Later resumes re-check the sign state; the
     * first one only flips the flag.
     */
    private boolean isfrist = false;
    private PtrScrollViewLayout ptr_index_scroll;
    private ScrollView sv_index_content;
    private NavigationBar navigationbar;
    /**
     * 轮播图
     */
    private IndexImageBanner index_banner;
    /**
     * The banner item tapped last. resultPromoterOpenInfo builds its URL from it, so the tap must
     * set it before the promoter reply arrives.
     */
    private ImageTextInfo currentClickBannerInfo;
    /**
     * 广告滚动
     */
    private TextView tv_marquee_message;
    private MyGridView gvinfo;
    private BtnLanternPresenter anterPresenter;
    private ShopLabelAdapter infoAdapter;
    /**
     * 热卖商品
     */
    private LayoutListAdapter hotAdapter;
    private HotProductPresenter hotMdPresenter;
    /**
     * Hot products shared by every pager page's HotGridAdapter, the page click listeners and the
     * hotgv click listener. hotMdData replaces its contents in place.
     */
    private List<HotMdDatas> list;
    private MyGridView hotgv;
    private LinearLayout hotmore;
    /**
     * 列表数据
     */
    private MyListView relistview;
    /**
     * 网络请求实现类
     */
    private IndexPresenter indexDataPresenter;
    private ColumnsAdapter basicAdapter;
    private ActivityView dragViewId;
    /**
     * 热线
     */
    private ActivityTeleView dragViewtele;

    private ImageView dragims;
    private PromoterOpenPresenter promoterOpenInfoPresenter;

    private ImageView pdImg;
    private ColumnsPresenter showPresenter;
    /**
     * 签到请求
     */
    private SignPresenter signedPresenter;
    /**
     * Makes onHiddenChanged trigger autoRefresh only the first time the fragment is shown.
     */
    private boolean isLoaded;
    private LinearLayout llNews;
    /**
     * 滚轮的viewPager
     */

    private ViewPager mPager;
    private LinearLayout mLlDot;
    private int pageSize = 2;//每一页展示的个数
    /**
     * onPageSelected writes this, and the page click listeners use it to turn a position within a
     * page into an index in list.
     */
    private int curIndex = 0;//当前展示的页面
    private int pageCount;//一共有多少页
    private int currentItem;


    /**
     * One GridView per page. Its size is where the handler wraps back to page 0. It stays null
     * until initproDatas runs, so message 1 is only sent after that.
     */
    private List<View> mPagerList;

    /**
     * Header holding the first three columns. It is kept so the next columnsData call can remove
     * it before adding a new one.
     */
    private View mHeaderView;

    /**
     * Columns shown as list rows (all of them past the third, or all of them when there are fewer
     * than three). ColumnsAdapter reads this same list, so its indexes are list positions minus
     * the header count.
     */
    private List<ColumnsDatas> data = new ArrayList<>();

    private ViewFlipper mViewFlipper;
    private TextView mTitle1;
    private TextView mTitle2;
    private TextView mTitle3;
    private TextView mTitle4;
    private ImageView mImageView1;
    private ImageView mImageView2;
    private ImageView mImageView3;
    private ImageView mImageView4;
    private MyListView mNewsList;
    private LayoutListAdapter<HomeNewsData.DataBean> mNewsAdapter;
    private MyListView mSceneryList;
    private LayoutListAdapter<HomeSceneryData.DataBean> mSceneryAdapter;
    /**
     * 定时任务
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Message 1 moves the pager one page forward, with animation, and schedules the next move 5000
     * ms later, so a single message keeps the rotation going. Callers remove any pending message 1
     * before sending a new one so that only one chain runs.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                int index = mPagerList.size();
                int curindex = mPager.getCurrentItem() + 1;
                // Wraps past the last page. With 3 pages and page 2 showing, curindex becomes 3,
                // equals the size, and resets to 0.
                if (curindex == index) {
                    curindex = 0;
                }
                mPager.setCurrentItem(curindex, true);
                handler.sendEmptyMessageDelayed(1, 5000);
            }
            return false;
        }
    });

    @Override
    public void initContentView() {
        setContentView(R.layout.home_fragment);
    }

    @Override
    public void findViewsId(View view) {

        ptr_index_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) view.findViewById(R.id.sv_index_content);
        sv_index_content.smoothScrollTo(0, 20);
        index_banner = (IndexImageBanner) view.findViewById(R.id.index_banner);
        tv_marquee_message = (TextView) view.findViewById(R.id.tv_marquee_message);
        gvinfo = (MyGridView) view.findViewById(R.id.gv_info);
        hotgv = (MyGridView) view.findViewById(R.id.hotgv);
        hotmore = (LinearLayout) view.findViewById(R.id.hotmore);
        llNews = (LinearLayout) view.findViewById(R.id.ll_news);
        dragViewId = (ActivityView) view.findViewById(R.id.dragViewId);
        dragViewtele = (ActivityTeleView) view.findViewById(R.id.dragView_tele);
        dragims = (ImageView) view.findViewById(R.id.dragims);
        pdImg = (ImageView) view.findViewById(R.id.qd_img);
        mViewFlipper = (ViewFlipper) view.findViewById(R.id.view_fl);

        mPager = (ViewPager) view.findViewById(R.id.dotviewpager);
        mLlDot = (LinearLayout) view.findViewById(R.id.ll_dot);

        relistview = (MyListView) view.findViewById(R.id.relistview);
        mNewsList = (MyListView) view.findViewById(R.id.news_list);
        mSceneryList = (MyListView) view.findViewById(R.id.scenery_list);

        // Together with gvinfo and the focus request on the root view in initData, this keeps the
        // page starting at the top.
        relistview.setFocusable(false);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the first show pulls data automatically. autoRefresh runs the refresh listener set
        // in bindListener.
        if (!hidden && !isLoaded) {
            ptr_index_scroll.autoRefresh();
            isLoaded = true;
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // The banner resumes scrolling here and pauses in onPause, so it only moves while the
        // fragment is resumed.
        index_banner.goOnScroll();
        if (isfrist) {
            signedPresenter.checkSigned();
        } else {
            isfrist = true;
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        index_banner.pauseScroll();
        super.onPause();
    }

    @Override
    public void initData() {

        // Each presenter receives this fragment for all three of its arguments.
        showPresenter = new ColumnsPresenter(this, this, this);
        indexDataPresenter = new IndexPresenter(this, this, this);
        // Unlike the refresh listener's requests, these four loads (news, scenery, sign state,
        // messages) happen only here, so those sections are not reloaded by a pull.
        indexDataPresenter.loadNews();
        indexDataPresenter.loadScenery();

        indexDataPresenter.loadSignState();
        indexDataPresenter.loadMessages();
        list = new ArrayList<>();
        list.clear();
        hotMdPresenter = new HotProductPresenter(this, this, this);
        anterPresenter = new BtnLanternPresenter(this, this, this);
        //签到数据
        signedPresenter = new SignPresenter(this, this, this);
        promoterOpenInfoPresenter = new PromoterOpenPresenter(this, this, this);
        gvinfo.setFocusable(false);
        // Points the pull-to-refresh layout at the inner scroll view, which decides when a pull
        // may start.
        ptr_index_scroll.setTargetView(sv_index_content);
        //默认焦点到顶部
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();

    }

    @Override
    public void bindListener() {

        // Clicks on the floating ball route on the target of the ImageTextInfo set in
        // resultIndexData. APP opens the auth center. WEB opens a web page, with sharing turned on
        // when share info exists. Any other target does nothing. The ball is only visible once a
        // slide-ball info has been set.
        dragViewId.setOnClickViewCallback(new ActivityView.ClickCallback() {
            @Override
            public void onContentClick(View view) {
                if ("APP".equals(dragViewId.getImageTextInfo().getTarget())) {
                    AuthCenterActivity.start(context);
                } else if ("WEB".equals(dragViewId.getImageTextInfo().getTarget())) {
                    WebActivity.start(context, dragViewId.getImageTextInfo().getTargetUrl(),
                            dragViewId.getImageTextInfo().getShareInfo() != null, true, dragViewId.getImageTextInfo().getShareInfo());
                }

            }
        });
        // The phone view goes through setphone, so the call dialog appears only after the
        // CALL_PHONE check passes.
        dragViewtele.setOnClickViewCallback(new ActivityTeleView.TeleClickCallback() {
            @Override
            public void onContentClick(View view) {
                setphone();
            }
        });

        hotmore.setOnClickListener(this);
        dragims.setOnClickListener(this);
        llNews.setOnClickListener(this);
        // The tapped position is used directly as an index into list.
        hotgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent shopDetail = new Intent(context, ShopDetail.class);
                shopDetail.putExtra("proId", list.get(i).getProductId());
                startActivity(shopDetail);
            }
        });
        // The shortcuts are chosen by grid position (0 to 7), not by the contents btnLantData
        // loaded, so the server's item order has to match these cases. Positions past 7 do
        // nothing.
        gvinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        Intent i_my = new Intent(context, ShopActivity.class);
                        i_my.putExtra("proId", 1);
                        startActivity(i_my);
                        break;
                    case 1:
                        Intent convenActivity = new Intent(context, ConvenienceActivity.class);
                        convenActivity = new Intent(context, myCart.class);
                        convenActivity.putExtra("proId", 1);
                        startActivity(convenActivity);
                        break;
                    case 2:
                        BookCentActivity.start(context);
                        break;
                    case 3:
                        Intent arrivalHome = new Intent(context, GetHome.class);
                        startActivity(arrivalHome);
                        break;
                    case 4:
                        // No "?" or "&" is inserted, so userid joins directly onto what
                        // WebUrl.easycost() returns. getUserInfo is dereferenced here and in case
                        // 5, so a user must be stored in App.
                        String url = WebUrl.malldeve() + WebUrl.easycost() + "userid=" + App.getInstance().getUserInfo().getId();

                        WebMentActivity.start(context, url);
                        break;
                    case 5:
                        String url2 = ApiUrl.BaseCarHost() + ApiUrl.carIllega() + "userId=" + App.getInstance().getUserInfo().getId();
                        WebCargalActivity.start(context, url2);
                        break;
                    case 6:
                        FixedIndexActivity.start(context);
                        break;
                    case 7:
                        WebActivity.start(context, WebUrl.malldeve() + WebUrl.surance(), false, false, null);
                        break;

                    default:
                        break;
                }
            }
        });

        // The index data is requested only while a user is stored, because its request needs the
        // user id. The other four requests always run.
        ptr_index_scroll.setOnRefreshListener(new PtrRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                if (App.getInstance().getUserInfo() != null)
                    indexDataPresenter.loadIndexData(App.getInstance().getUserInfo().getId());
                showPresenter.loadColumns();
                hotMdPresenter.loadHotProducts();
                anterPresenter.loadBtnLantern();
                signedPresenter.checkSigned();
            }
        });

        relistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions count header views too. With one header, tapping position 1 reads
                // data.get(0), which is the fourth column overall. Taps on the header itself are
                // handled by its own image listeners.
                int headerCount = relistview.getHeaderViewsCount();
                if (position < headerCount) {
                    return;
                } else {
                    ColumnsDatas columnsDatas = data.get(position - headerCount);
                    listClick(columnsDatas);
                }

            }
        });

    }

    /**
     * Acts on a column's type. APP passes the raw jump URL to LocalMeath as a code. WEB opens the
     * URL with the user id added, sharing flag and share info. NONE shows a hint. Any other type
     * does nothing. A null type throws NullPointerException in the switch.
     */
    public void listClick(ColumnsDatas datas) {
        String type = datas.getType();
        String jumpUrl = datas.getJumpUrl();
        // "?userid=" is always appended when a user exists. For example "page" with user id 7
        // becomes "page?userid=7". Without a user the URL is left as it is.
        String jumpUrl1 = App.getInstance().getUserInfo() != null
                ? jumpUrl + "?userid=" + App.getInstance().getUserInfo().getId() : jumpUrl;
        int isShare = datas.getIsShare();
        String baseShopUrlP = ApiUrl.baseShopUrlP();
        String image = datas.getImage();
        String url = baseShopUrlP + image;
        // The share image URL is the shop image base followed by the column's image path, and the
        // share link is the URL that has the user id added.
        ShareInfo shareInfo = new ShareInfo(datas.getName(), datas.getShareDescription(), url, jumpUrl1);
        switch (type) {
            case "APP":
                LocalMeath(jumpUrl);
                break;
            case "WEB":


                SkipWebView.start(context, jumpUrl1, isShare, shareInfo);


                break;
            case "NONE":
                showMessage(context.getResources().getString(R.string.clickhint));
                break;
        }
    }

    /**
     * With three or more columns, the first three go to a freshly built header and the rest become
     * list rows. For example, 5 columns put 0 to 2 in the header and 3 to 4 in the list, and
     * exactly 3 leaves the list empty. With fewer than three, all of them become rows and any
     * earlier header is left in place.
     */
    @Override
    public void columnsData(List<ColumnsDatas> datas) {
        this.data.clear();
        if (datas.size() >= 3) {
            // This local list holds the header items and hides the field. Inside the loop,
            // this.data is the field.
            List<ColumnsDatas> data = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                if (i < 3) {
                    data.add(datas.get(i));
                } else {
                    this.data.add(datas.get(i));
                }
            }

            // Removing the old header first stops the headers from piling up on repeated
            // refreshes.
            if (mHeaderView != null) {
                relistview.removeHeaderView(mHeaderView);
            }

            mHeaderView = initHeader(data);
            relistview.addHeaderView(mHeaderView);

        } else {
            this.data.addAll(datas);
        }

        ptr_index_scroll.showEmptyView(this.data == null);
        ptr_index_scroll.showEmptyView(false);
        // A new adapter is built over the field list each time. That list was cleared and refilled
        // above, and the adapter keeps a reference to it.
        basicAdapter = new ColumnsAdapter(this.data, context);
        relistview.setAdapter(basicAdapter);
        basicAdapter.notifyDataSetChanged();
    }


    /**
     * Inflates the header and binds up to three titles and images to the first three items. Each
     * image's click listener reads a fixed index from 0 to 2, so the list passed in should hold at
     * least three items. columnsData always passes exactly three.
     */
    public View initHeader(List<ColumnsDatas> data) {


        View view = LayoutInflater.from(context).inflate(R.layout.view_home_list_top, null);

        mImageView1 = (ImageView) view.findViewById(R.id.img_1);
        mImageView2 = (ImageView) view.findViewById(R.id.img_2);
        mImageView3 = (ImageView) view.findViewById(R.id.img_3);

        mImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listClick(data.get(0));
            }
        });
        mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listClick(data.get(1));
            }
        });
        mImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listClick(data.get(2));
            }
        });

        mTitle1 = (TextView) view.findViewById(R.id.tv_title_1);
        mTitle2 = (TextView) view.findViewById(R.id.tv_title_2);
        mTitle3 = (TextView) view.findViewById(R.id.tv_title_3);

        for (int i = 0; i < data.size(); i++) {
            switch (i) {
                case 0:
                    mTitle1.setText(data.get(i).getName());
                    Glide.with(context).load(ApiUrl.baseShopUrlP() + data.get(i).getImage()).placeholder(R.mipmap.defaultpic).into(mImageView1);

                    break;
                case 1:


                    mTitle2.setText(data.get(i).getName());

                    Glide.with(context).load(ApiUrl.baseShopUrlP() + data.get(i).getImage()).placeholder(R.mipmap.defaultpic).into(mImageView2);
                    break;
                case 2:
                    mTitle3.setText(data.get(i).getName());
                    Glide.with(context).load(ApiUrl.baseShopUrlP() + data.get(i).getImage()).placeholder(R.mipmap.defaultpic).into(mImageView3);
                    break;
            }
        }


        return view;
    }

    /**
     * Must be called before SignedData runs, because that method writes to this bar without a null
     * check.
     */
    public void setNavigationbar(NavigationBar navigationbar) {
        this.navigationbar = navigationbar;
    }

    /**
     * "More hot products" only shows a hint. The sign image opens the sign page with the user id,
     * which needs a stored user. The news header opens the news list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotmore:
                Toast.makeText(context, context.getResources().getString(R.string.clickhint), Toast.LENGTH_SHORT).show();
                break;
            case R.id.dragims://签到
                WebActivity.start(context, WebUrl.webmall() + WebUrl.qdsigned() + "userid=" + App.getInstance().getUserInfo().getId(), false, false, null);
                break;
            case R.id.ll_news:
                NewsListActivity.start(context);
                break;
        }
    }

    @Override
    public void resultIndexData(final IndexData indexData) {
        // A null result shows the empty view and returns, leaving the banner, notice line and
        // floating views as they were.
        ptr_index_scroll.showEmptyView(indexData == null);
        if (indexData != null) {
            ptr_index_scroll.showEmptyView(false);
            // Banners auto-scroll with a period of 3 and an indicator. They are set only when the
            // list is non-empty, so an empty list keeps the previous banners.
            if (indexData.getBanners() != null && indexData.getBanners().size() > 0) {
                index_banner.setAutoScrollEnable(true)
                        .setIndicatorShow(true)
                        .setSource(indexData.getBanners())
                        .setPeriod(3)
                        .startScroll();
                index_banner.setOnItemClickL(new BaseBanner.BannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        currentClickBannerInfo = indexData.getBanners().get(position);
                        // Only WEB banners with a non-empty URL react. The promotion-fund code
                        // first asks the promoter presenter for the fund status, and the page
                        // opens later in resultPromoterOpenInfo. Any other code opens its URL
                        // directly.
                        if ("WEB".equals(currentClickBannerInfo.getTarget()) && !TextUtils.isEmpty(currentClickBannerInfo.getTargetUrl())) {
                            if ("INDEX_BANNER_PROMOTION_FUND".equals(currentClickBannerInfo.getCode())){
                                promoterOpenInfoPresenter.loadPromoterInfo(App.getInstance().getUserInfo().getId());
                            }else {
                                WebActivity.start(context, currentClickBannerInfo.getTargetUrl(), currentClickBannerInfo.getShareInfo() != null, true, currentClickBannerInfo.getShareInfo());
                            }

                        }

                    }
                });
            }


        }
        if (indexData == null) {
            return;
        }
        // Messages are numbered from 1, HTML is stripped with Html.fromHtml, and two spaces
        // separate entries. For example "a" and "<b>b</b>" give "1 . a  2 . b  ".
        if (indexData.getScrollMessages() != null && indexData.getScrollMessages().size() > 0) {

            StringBuilder marqueeText = new StringBuilder();
            for (int i = 0; i < indexData.getScrollMessages().size(); i++) {
                MessageInfo messageInfo = indexData.getScrollMessages().get(i);
                marqueeText.append((i + 1) + " . ");

                marqueeText.append(Html.fromHtml(messageInfo.getContent()).toString());
                marqueeText.append("  ");
            }
            tv_marquee_message.setText(marqueeText.toString());
        } else {
            tv_marquee_message.setText("目前暂无公告");
        }
        // A TextView's marquee only scrolls while it is selected, so selecting it starts the
        // scrolling text.
        tv_marquee_message.setSelected(true);
        if (indexData.getBulletinMessage() != null) {
            // Shows the bulletin dialog 3000 ms later, and only if AppManager still holds
            // IndexActivity at that moment.
            HandlerRun.postDelayedOnce(3000, new HandlerRun.HandlerRunnable() {
                @Override
                public void run() {
                    if (AppManager.getAppManager().isActivityExists(IndexActivity.class)) {
                        new NoticeDialog(context, indexData.getBulletinMessage()).show();
                    }
                }
            });

        }

        // Exactly one of the floating ball and the phone button is visible. The phone button shows
        // whenever no slide-ball info is present.
        if (indexData.getSlideBall() != null) {
            dragViewId.setImageTextInfo(indexData.getSlideBall());
            dragViewId.setVisibility(View.VISIBLE);
            dragViewtele.setVisibility(View.GONE);
        } else {
            dragViewtele.setVisibility(View.VISIBLE);
            dragViewtele.showTeleImage();
            dragViewId.setVisibility(View.GONE);
        }
    }


    /*
     * 热卖商品
     * */
    @Override
    public void hotMdData(List<HotMdDatas> datas) {
        // A null or empty list keeps the current pages. A non-empty one replaces list and rebuilds
        // every page.
        ptr_index_scroll.showEmptyView(datas == null);

        if (datas != null && datas.size() > 0) {
            ptr_index_scroll.showEmptyView(false);
            list.clear();
            list.addAll(datas);
            //将数据进行分页
            initproDatas();
        }
    }


    /**
     * Splits list into pages of pageSize. For example, 5 products with a page size of 2 give
     * ceil(2.5) = 3 pages. Each page's HotGridAdapter receives the whole list plus its page index
     * and size.
     */
    public void initproDatas() {
        // 总共页数=总数/每页数量，并取整
        pageCount = (int) Math.ceil(list.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是inflate出一个新实例
            GridView gridView = (GridView) LayoutInflater.from(getActivity()).inflate(
                    R.layout.home_progridview, mPager, false);
            gridView.setAdapter(new HotGridAdapter(getActivity(), list, i, pageSize));
            mPagerList.add(gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Turns a position on the visible page into a list index. With curIndex 2 and
                    // pageSize 2, tapping item 0 opens product 4. This works only while curIndex
                    // matches the page on screen.
                    int pos = i + curIndex * pageSize;
                    Intent shopDetail = new Intent(context, ShopDetail.class);
                    shopDetail.putExtra("proId", list.get(pos).getProductId());
                    startActivity(shopDetail);
                }
            });
        }
        // 设置viewPager的适配器
        mPager.setAdapter(new hproViewPagerAdapter(mPagerList));

        setOvalLayout();
        // Clearing pending messages first keeps a single rotation chain. The first move comes
        // after 2000 ms, then one every 5000 ms.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 2000);

    }

    /**
     * Clears the dot container and installs the page-change listener whose only job is to keep
     * curIndex on the selected page.
     */
    public void setOvalLayout() {
        mLlDot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
        }
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                curIndex = position;
            }
        });
    }


    @Override
    public void onStart() {

        super.onStart();
        // Restarts the rotation only when pages already exist, since message 1 reads mPagerList.
        if (mPagerList != null && mPagerList.size() > 0) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the rotation while the fragment is not visible, so no message 1 is handled in the
        // background.
        handler.removeMessages(1);
    }

    @Override
    public void SignedData(boolean data) {

        // true shows the signno icon and false shows the sign icon in the navigation bar's right
        // image.
        if (data) {
            navigationbar.setRightImageView(R.mipmap.signno);

        } else {
            navigationbar.setRightImageView(R.mipmap.sign);
        }
    }

    @Override
    public void userSigned(boolean data) {
        // Same isSigned reply as SignedData (SignPresenter.userSign); this home shows it the same way.
        SignedData(data);
    }

    /*
     * 基础功能栏
     * */
    @Override
    public void btnLantData(List<BtnLantDatas> data) {

        ptr_index_scroll.showEmptyView(data == null);
        if (data != null && data.size() > 0) {
            ptr_index_scroll.showEmptyView(false);
            infoAdapter = new ShopLabelAdapter(context, data);
            gvinfo.setAdapter(infoAdapter);
            infoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs only through the generated dispatcher once CALL_PHONE is granted. It asks for
     * confirmation, then starts the call intent for the customer_phone number.
     */
    @permissions.dispatcher.NeedsPermission({Manifest.permission.CALL_PHONE})
    public void callPhone() {

        new DialogBuilders.DialogBuilder(context)
                .setTitle(R.string.dialog_title)
                .setMessage(getString(R.string.customer_phone))
                .setNegativeButton(R.string.dialog_cancel_label, null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        startActivity(Utils.getCallIntent(getString(R.string.customer_phone)));
                    }
                }).create().show();
    }

    //权限引导
    @OnShowRationale({Manifest.permission.CALL_PHONE})
    public void showRationaleForCallPhone(final permissions.dispatcher.PermissionRequest request) {
        new DialogBuilders.DialogBuilder(context)
                .setTitle(R.string.dialog_title)
                .setMessage("拨打电话需要开启电话权限?")
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        request.proceed();
                    }
                })
                .setNegativeButton("不开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        request.cancel();
                    }
                })
                .create().show();
    }

    //授权回调
    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.CALL_PHONE})
    public void showCallPhoneDenied() {
        ToastUtils.showShortToast("拒绝电话权限无法拨打电话");
    }

    //授权回调
    @permissions.dispatcher.OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    public void onCallPhoneNeverAskAgain() {

        new DialogBuilders.DialogBuilder(context)
                .setTitleText("无法拨打电话")
                .setMessage("请为".concat(getString(R.string.app_name).concat("去系统设置里开启电话权限")))
                .setPositiveButton("确定", null).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant results so the dispatcher can run callPhone or the denied handlers.
        // The super call still follows.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The single entry point for calling. It goes through the permission check, never straight to
     * callPhone.
     */
    public void setphone() {
        HomeFragmentPermissionsDispatcher.callPhoneWithPermissionCheck(this);
    }

    /**
     * 本地通道
     */
    public void LocalMeath(String target) {
        if (target.equals("SLB")) {
            showMessage(context.getResources().getString(R.string.clickhint));
        } else if (target.equals("BK")) {//-- 办卡
            AdvertActivity.start(context, "我要办卡", 1);
        } else if (target.equals("DK")) {//-- 贷款
            AdvertActivity.start(context, "我要贷款", 2);
        } else if (target.equals("XC")) {//-- 洗车
            WashIndexActivity.start(context);
        }
    }

    @Override
    public void setNewsData(List<HomeNewsData.DataBean> newsList) {

        // A null or empty list hides the news section. A non-null list still gets an adapter, even
        // when it is empty.
        if (newsList != null) {
            if (newsList.size() == 0) {
                llNews.setVisibility(View.GONE);
            } else {
                llNews.setVisibility(View.VISIBLE);
            }


            mNewsAdapter = new LayoutListAdapter<HomeNewsData.DataBean>(context, newsList, R.layout.item_home_news) {
                @Override
                public void bindItem(ImageViewHolder holder, HomeNewsData.DataBean bean, int position) {
                    holder.setText2(R.id.name, bean.getAuthor()).setText2(R.id.content, bean.getTitle())
                            .setText2(R.id.time, bean.getCreateTime());
                    String titleImg = bean.getTitleImg();
                    // titleImg holds comma-separated paths, and only the first one is loaded. For
                    // example "a.png,b.png" loads the base URL plus "a.png". An empty string
                    // leaves the image as it is.
                    if (!titleImg.equals("")) {
                        String[] split = titleImg.split(",");
                        Glide.with(context).load(ApiUrl.baseShopUrlP() + split[0]).placeholder(R.mipmap.defaultpic).into((ImageView) holder.findView(R.id.img));
                    }

                }
            };

            mNewsList.setAdapter(mNewsAdapter);

            mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String titleImg = newsList.get(position).getTitleImg();

                    // Splitting an empty string gives one empty element, so an item with no title
                    // image shares the bare base URL as its image. Sharing is always turned on for
                    // news (flag 1).
                    String[] split = titleImg.split(",");
                    ShareInfo info = new ShareInfo(newsList.get(position).getTitle(), newsList.get(position).getRemark(),
                            ApiUrl.baseShopUrlP() + split[0], newsList.get(position).getNewsUrl());
                    Log.i("hkhkh88k", info.toString());

                    SkipWebView.start(context, newsList.get(position).getNewsUrl(), 1, info);
                }
            });
        } else {
            llNews.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSceneryData(final List<HomeSceneryData.DataBean> sceneryList) {


        // Each row shows the image, name, score with "分", play count with "人消费", price with "￥"
        // and city.
        mSceneryAdapter = new LayoutListAdapter<HomeSceneryData.DataBean>(context, sceneryList, R.layout.item_home_scenery) {
            @SuppressLint("WrongConstant")
            @Override
            public void bindItem(ImageViewHolder holder, HomeSceneryData.DataBean bean, int position) {
                Glide.with(context).load(bean.getSceneryImage()).placeholder(R.mipmap.defaultpic).into((ImageView) holder.findView(R.id.img));
                holder.setText2(R.id.title, bean.getSceneryName()).setText2(R.id.fengshu, bean.getScore() + "分").setText2(R.id.num, bean.getPlayNum() + "人消费")
                        .setText2(R.id.price, "￥" + bean.getPrice()).setText2(R.id.city, bean.getCity());
                if (!bean.getRemark().equals("")) {
                    LinearLayout ll = (LinearLayout) holder.findView(R.id.ll);
                    String[] split = bean.getRemark().split(",");

                    // Cleared before adding, so rebinding a row does not add the tags again. Each
                    // comma-separated remark entry becomes one home_tv label.
                    ll.removeAllViews();


                    for (String i : split) {
                        View inflate = View.inflate(HomeFragment.this.context, R.layout.home_tv, null);
                        TextView name = (TextView) inflate.findViewById(R.id.name);
                        name.setText(i);
                        ll.addView(inflate);
                    }
                }
            }
        };

        mSceneryList.setAdapter(mSceneryAdapter);

        mSceneryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String jumpUrl = sceneryList.get(position).getJumpUrl();
                System.out.println("---------------- url " + jumpUrl);
                // Only items with a non-empty jump URL open, with sharing off (-1) and no share
                // info.
                if (!jumpUrl.equals("")) {
                    SkipWebView.start(context, jumpUrl, -1, null);
                }
            }
        });
    }

    @Override
    public void setSigninData(final HomeSigninData.DataBean signinData) {

        // Loads the sign-in image. Its click opens the auth center when isAuthentication is 0,
        // otherwise the page at malldeveIP followed by the jump URL.
        Glide.with(context).load(ApiUrl.baseShopUrlP() + signinData.getImgUrl()).placeholder(R.mipmap.defaultpic).into(pdImg);
        pdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (signinData.getIsAuthentication() == 0) {
                    AuthCenterActivity.start(context);
                } else {
                    SkipWebView.start(context, WebUrl.malldeveIP() + signinData.getJumpUrl(), -1, null);
                }

            }
        });
    }

    @Override
    public void setMessageData(List<HomeMessageData.DataBean> list) {

        // Appends one flipper view per message without removing existing children, then flips
        // every 4000 ms.
        for (HomeMessageData.DataBean dataBean : list) {

            View inflate = View.inflate(context, R.layout.item_home_fl_view, null);
            ImageView pic = (ImageView) inflate.findViewById(R.id.img);
            Glide.with(context).load(dataBean.getPic()).placeholder(R.mipmap.defaultpic).into(pic);
            TextView content = (TextView) inflate.findViewById(R.id.content);
            content.setText(dataBean.getDesc());
            mViewFlipper.addView(inflate);
        }
        mViewFlipper.setFlipInterval(4000);
        mViewFlipper.startFlipping();
    }

    /**
     * The promotion-fund banner's page opens with code 0 while the fund is not open (status 0)
     * and code 2 otherwise.
     */
    @Override
    public void resultPromoterOpenInfo(PromoterOpenInfo promoterOpenInfo) {
        // Reads currentClickBannerInfo set by the banner tap. For example, status 0 gives
        // "url?code=0" and status 5 gives "url?code=2". The page opens with the banner's share
        // info.
        WebActivity.start(context, currentClickBannerInfo.getTargetUrl().concat("?code=").concat(String.valueOf(promoterOpenInfo.getStatus() == 0 ? 0 : 2)),
                currentClickBannerInfo.getShareInfo() != null, false, currentClickBannerInfo.getShareInfo());
    }

    /**
     * Moves the pager forward one page, wrapping to 0 at the end, then reposts itself through
     * handler every 5000 ms.
     */
    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            int currentItem = mPager.getCurrentItem();
            int size = mPagerList.size();
            currentItem = (currentItem + 1) >= size ? 0 : currentItem + 1;
            mPager.setCurrentItem(currentItem);
            if (handler != null)
                // 通过Handler发送延迟消息，使run方法递归执行
                handler.postDelayed(this, 5000);
        }
    }

    /**
     * Binds the column rows. It holds the fragment's data list by reference, so positions here
     * exclude the header. getView inflates a new row on every call.
     */
    public class ColumnsAdapter extends BaseAdapter {

        private List<ColumnsDatas> columns;
        private Context context;

        public ColumnsAdapter(List<ColumnsDatas> columns, Context context) {
            this.columns = columns;
            this.context = context;
        }

        @Override
        public int getCount() {
            return columns.size();
        }

        @Override
        public Object getItem(int i) {
            return columns.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            View inflate = LayoutInflater.from(context).inflate(R.layout.basic_adapter_view, null);
            TextView itemView = (TextView) inflate.findViewById(R.id.listname); // 标题
            ImageView img = (ImageView) inflate.findViewById(R.id.flasImg); // 图片

            ColumnsDatas columnsDatas = columns.get(i);
            columnsDatas.getIcon();
            String s = columnsDatas.getImage();
            String jumpUrl = columnsDatas.getJumpUrl();
            if (jumpUrl != null) {
                // Rows whose jump URL is "ZW" get a fixed image height of 560 pixels.
                if (jumpUrl.equals("ZW")) {
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.height = 560;
                    img.setLayoutParams(layoutParams);
                }
            }
            String name = columnsDatas.getName();
            // A null name or image path leaves the layout's default text or image.
            if (name != null) {
                itemView.setText(name);
            }
            if (s != null) {
                Glide.with(context).load(ApiUrl.baseShopUrlP() + s).placeholder(R.mipmap.defaultpic).into(img);
            }


            return inflate;
        }
    }
}
