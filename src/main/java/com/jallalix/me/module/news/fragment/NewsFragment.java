/*
 * Shows a paged news list for one channel, whose code comes from the fragment arguments under
 * "chancode". onAttach and onCreate keep the activity, context and channel code. onCreateView
 * inflates the layout and finds the refresh layout and list. onActivityCreated wires the refresh
 * gestures and calls initData, which resets the page, the list and the adapter and then calls init
 * to build a NewsDataCallback and request the first page. ArticleAdapter chooses one of three row
 * layouts by the number of pictures in each item.
 */
package com.jallalix.me.module.news.fragment;

import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import app.news.callback.NewsItemClickListener;
import app.news.callback.NewsDataCallback;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.news.AllNewsData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NewsFragment extends android.support.v4.app.Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Channel code sent as "type" with every request.
     */
    public String type;
    public Context context;
    public Activity activity;
    public BGARefreshLayout lv;
    /**
     * True from the start, so both gestures send requests here.
     */
    public boolean isPull= true;
    public ListView listview;
    /**
     * True after a refresh request and false after a load-more request.
     */
    public boolean flag = true;
    public NetworkRequest<AllNewsData> OkGos;
    public LinkedList<AllNewsData.data> mdata;
    public ArticleAdapter mdapter;
    /**
     * Reset to 0 by initData and moved forward by each gesture.
     */
    public int mPage;

    @Override
    public void onAttach(Activity activity) {
        // The activity is stored before the super call, so it is set before anything else in this
        // fragment runs.
        this.activity=activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle, or getArguments() returns null
        // and this line throws.
        type = getArguments().getString("chancode");
        context = getActivity();
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null root returns a detached view, and the root layout params in the
        // XML are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.news_fragment,null);
        //        界面初始化
        findViewsId(view);
        return view;
    }

    //界面初始化
    public void  findViewsId(View view){
        lv = (BGARefreshLayout) view.findViewById(R.id.lv);
        listview =(ListView) view.findViewById(R.id.listview);
    }



    @Override
    public void onResume() {
        // Runs on every resume. The list and adapter are built once per view in
        // onActivityCreated, so loaded pages are kept.
        super.onResume();
    }

    //-----------------动态刷新--------------------
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so lv and listview are already set.
        lv.setDelegate(this);
        BGANormalRefreshViewHolder mRefreshViewHolder = new BGANormalRefreshViewHolder(context,true);
        lv.setRefreshViewHolder(mRefreshViewHolder);
        //初始化数据
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more footer showing until something ends it. Returning
        // false with both indicators ended makes the footer stop at once.
        if (isPull){
            flag = false;
            mPage++;
            // Counting from the initial request with page 0, a load-more sends page 1, or page 2
            // if a refresh came first.
            getData(mPage);
            return true;
        }
        else {
            lv.endRefreshing();
            lv.endLoadingMore();
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (isPull){
            // A refresh also adds one to mPage and does not reset it.
            flag = true;
            mPage++;
            getData(mPage);
        }else {
            lv.endRefreshing();
            lv.endLoadingMore();
        }
    }

   //加载数据
    public void initData() {
        // A new list object on each view creation, so pages loaded before are dropped.
        mdata = new LinkedList<AllNewsData.data>();
        mdata.clear();
        mPage = 0;
        // The adapter holds mdata by reference, so items put into mdata are what it shows.
        mdapter = new ArticleAdapter(mdata, context);
        // The click listener gets this fragment.
        listview.setOnItemClickListener(new NewsItemClickListener(this));
        //获取网络数据
        init();
    }


    /**
     * Adapter with three row layouts, chosen by how many picture URLs an item has.
     */
    public class ArticleAdapter extends BaseAdapter {
        public List<AllNewsData.data> items;
        public Context context;


        public ArticleAdapter(List<AllNewsData.data> items, Context context) {
            super();
            this.items = items;
            this.context = context;
            // The inflater is built once from the adapter's context, which must not be null.
            inflater = LayoutInflater.from(context);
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

        /**
         * ListView needs every type to lie between 0 and getViewTypeCount() - 1, which these three
         * values and the count of 3 keep.
         */
        private static final int TYPE_ONE  = 0;
        private static final int TYPE_TWO  = 1;
        private static final int TYPE_THREE  = 2;
        public LayoutInflater inflater;
        @Override
        public int getViewTypeCount() {
            return 3;
        }
        //判断那中类型的View
        @Override
        public int getItemViewType(int position) {
            AllNewsData.data news = items.get(position);
            // getPic() must not be null. One picture gives TYPE_ONE and two give TYPE_TWO; every
            // other count, 0 or 5 for example, gives TYPE_THREE.
            int size = news.getPic().size(); //根据返回的图片数量设置布局的类型

            if (size==1){//返回数据中图片的数量为1，最终布局是1张图片的布局
                return TYPE_ONE;
            }else if (size==2){//返回数据中图片的数量为2，最终布局是2张图片的布局
                return TYPE_TWO;
            }else {//其他数量的图片，最终布局是3张图片的布局
                return TYPE_THREE;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // ListView passes back only a recycled row of the same type, so the cast from the tag
            // below matches the holder made for that type.
            int itemViewType = getItemViewType(position);
            OneViewHolder OneHolder=null;
            TwoViewHolder TwoHolder=null;
            ThirdViewHolder ThirdHolder=null;
            if (convertView==null){
                if (itemViewType==TYPE_ONE){
                    // Each layout is inflated once per new row; the holder keeps the found views
                    // so later binds skip findViewById.
                    convertView = inflater.inflate(R.layout.news_onelayout, null, false);
                    OneHolder=new OneViewHolder();
                    OneHolder.title = (TextView) convertView.findViewById(R.id.title);
                    OneHolder.author = (TextView) convertView.findViewById(R.id.auther);
                    OneHolder.time = (TextView) convertView.findViewById(R.id.time);
                    OneHolder.image = (ImageView) convertView.findViewById(R.id.newspic);
                    convertView.setTag(OneHolder);
                }else if (itemViewType==TYPE_TWO){
                    convertView = inflater.inflate(R.layout.news_twolayout, null, false);
                    TwoHolder=new TwoViewHolder();
                    TwoHolder.title = (TextView) convertView.findViewById(R.id.title);
                    TwoHolder.author = (TextView) convertView.findViewById(R.id.auther);
                    TwoHolder.time = (TextView) convertView.findViewById(R.id.time);
                    TwoHolder.firstImage= (ImageView) convertView.findViewById(R.id.fimg);
                    convertView.setTag(TwoHolder);
                    TwoHolder.secondImage= (ImageView) convertView.findViewById(R.id.simg);
                }else if (itemViewType==TYPE_THREE){
                    convertView = inflater.inflate(R.layout.news_thirdlayout, null, false);
                    ThirdHolder=new ThirdViewHolder();
                    ThirdHolder.title = (TextView) convertView.findViewById(R.id.title);
                    ThirdHolder.author = (TextView) convertView.findViewById(R.id.auther);
                    ThirdHolder.time = (TextView) convertView.findViewById(R.id.time);
                    ThirdHolder.firstImage= (ImageView) convertView.findViewById(R.id.fimg);
                    convertView.setTag(null);
                    ThirdHolder.secondImage= (ImageView) convertView.findViewById(R.id.simg);
                    ThirdHolder.thirdImage= (ImageView) convertView.findViewById(R.id.dimg);
                    convertView.setTag(ThirdHolder);
                }
            }else {
                // A recycled row's holder comes back from its tag, cast to the class the type
                // implies.
                if (itemViewType==TYPE_ONE){
                    OneHolder=(OneViewHolder)convertView.getTag();
                }else if (itemViewType==TYPE_TWO){
                    TwoHolder=(TwoViewHolder)convertView.getTag();
                }else if (itemViewType==TYPE_THREE){
                    ThirdHolder=(ThirdViewHolder)convertView.getTag();
                }
            }
            //根据需要显示的布局加载数据
            if (itemViewType==TYPE_ONE){
                // A null item leaves the row as it was.
                AllNewsData.data da = items.get(position);
                if (da!=null){
                    String title = da.getTitle();
                    if (title!=null){
                        OneHolder.title.setText(title);
                    }
                    String author = da.getAuthor_name();
                    if (author!=null){
                        OneHolder.author.setText(author);
                    }
                    String time = da.getDate();
                    if (time!=null){
                        OneHolder.time.setText(time);
                    }
                    List<String> picList = da.getPic();
                    // For TYPE_ONE the list holds exactly one URL, so this test always passes.
                    if (picList.size()>0){
                        String pic1 = picList.get(0);
                        Glide.with(context).load(pic1).into(OneHolder.image);
                    }

                }
            }else if (itemViewType==TYPE_TWO){
                AllNewsData.data da = items.get(position);
                if (da!=null){
                    String title = da.getTitle();
                    if (title!=null){
                        TwoHolder.title.setText(title);
                    }
                    String author = da.getAuthor_name();
                    if (author!=null){
                        TwoHolder.author.setText(author);
                    }
                    String time = da.getDate();
                    if (time!=null){
                        TwoHolder.time.setText(time);
                    }
                    List<String> picList = da.getPic();
                    // For TYPE_TWO the list holds exactly two URLs, so both images always load.
                    if (picList.size()>1){
                        String pic1 = picList.get(0);
                        String pic2 = picList.get(1);
                        Glide.with(context).load(pic1).into(TwoHolder.firstImage);
                        Glide.with(context).load(pic2).into(TwoHolder.secondImage);
                    }

                }
            }else if (itemViewType==TYPE_THREE){
                AllNewsData.data da = items.get(position);
                if (da!=null){
                    String title = da.getTitle();
                    if (title!=null){
                        ThirdHolder.title.setText(title);
                    }
                    String author = da.getAuthor_name();
                    if (author!=null){
                        ThirdHolder.author.setText(author);
                    }
                    String time = da.getDate();
                    if (time!=null){
                        ThirdHolder.time.setText(time);
                    }
                    List<String> picList = da.getPic();
                    // With five pictures only the first three are shown. With none, the else
                    // branch loads null into all three views, which clears any image a recycled
                    // row still held.
                    if (picList.size()>2){
                        String pic1 = picList.get(0);
                        String pic2 = picList.get(1);
                        String pic3 = picList.get(2);
                        Glide.with(context).load(pic1).into(ThirdHolder.firstImage);
                        Glide.with(context).load(pic2).into(ThirdHolder.secondImage);
                        Glide.with(context).load(pic3).into(ThirdHolder.thirdImage);
                    } else {
                        Glide.with(context).load((String) null).into(ThirdHolder.firstImage);
                        Glide.with(context).load((String) null).into(ThirdHolder.secondImage);
                        Glide.with(context).load((String) null).into(ThirdHolder.thirdImage);
                    }

                }
            }
            return convertView;
        }

        //单张图片布局 news_onelayout 对应的 ViewHolder，拥有四个控件
        public class OneViewHolder {
            /** 标题 */
            public TextView title;
            /** 时间 */
            public TextView time;
            /** 作者 */
            public TextView author;
            /*图片*/
            public ImageView image;
        }
        /**
         * Holder for the two-picture layout; both image views are looked up when the row is
         * created.
         */
        public class TwoViewHolder {
            public TextView title;
            /** 时间 */
            public TextView time;
            /** 作者 */
            public TextView author;
            /*图片*/
            public ImageView firstImage;
            public ImageView secondImage;
        }
        /**
         * Holder for the three-picture layout, which also holds items with no pictures.
         */
        public class ThirdViewHolder {
            public TextView title;
            /** 时间 */
            public TextView time;
            /** 作者 */
            public TextView author;
            /*图片*/
            public ImageView firstImage;
            public ImageView secondImage;
            public ImageView thirdImage;
        }
    }

    /**
     * Posts channel type, page number and the fixed page size from AppConfig2. For page 2 the form
     * has "page" = "2".
     */
    public void getData(int pagers) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", pagers+"");
        map.put("pageSize", AppConfig2.PAGE_SIZE+"");
        OkGos.postForm(ApiUrl.baseUrl()+ ApiUrl.quarynews(), map);
    }

    //(ue发出请求)
    public void init() {
        // OkGos is recreated on every init, which initData calls each time the view is created.
        OkGos = new NewsDataCallback(this, new AllNewsData());
        // The first request uses mPage, which initData has just set to 0.
        getData(mPage);
    }

}
