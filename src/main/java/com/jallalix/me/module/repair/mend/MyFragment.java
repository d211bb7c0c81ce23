/*
 * Shows the list of entries for one repair type chosen on an earlier screen. initData reads the
 * serialized type list and the clicked position from the fragment arguments, then asks
 * SortListPresenter to load entries for that type's id. The presenter answers through listData,
 * which puts the entries into the ListView, and row clicks go to FixListItemClickListener.
 * TailAdapter renders detail rows of description, price and remark from a list of SortailDatas.
 */
package com.jallalix.me.module.repair.mend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter2.SortListAdapter;
import data.callback.ListDataCallback;
import data.callback.TailDataCallback;
import app.repair.mend.listener.FixListItemClickListener;
import app.presenter.shop.SortDetailPresenter;
import app.presenter.shop.SortListPresenter;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.pairmodel.ListRepairTypeDatas;
import com.jallalix.me.model.pairmodel.ListSortListDatas;
import com.jallalix.me.model.pairmodel.PersionInfo;
import com.jallalix.me.model.pairmodel.RepairTypeDatas;
import com.jallalix.me.model.pairmodel.SortListDatas;
import com.jallalix.me.model.pairmodel.SortailDatas;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment implements TailDataCallback, View.OnClickListener,ListDataCallback{

    /**
     * Repair types from the "info" argument; clickposition indexes into this list.
     */
    public List<RepairTypeDatas> mDatas;
    public SortListPresenter listPresenter;
    public List<PersionInfo> listinfoInfos = new ArrayList<PersionInfo>();
    /**
     * Latest list delivered to listData, the same list the current adapter shows.
     */
    public List<SortListDatas> listDatas;
    public ListSortListDatas info;
    public int category;
    public SortDetailPresenter sortDetailPresenter;
    public int classifyid;

    public ListView List_view;


    @Override
    public void findViewsId(View view) {
        List_view = (ListView) view.findViewById(R.id.List_view);
        List_view.setOnItemClickListener(new FixListItemClickListener(this));// 监听
    }
    @Override
    public void bindListener() {
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.myedfragment);
        // Created here so the presenter exists before initData calls loadSortList.
        listPresenter = new SortListPresenter(this, this, this);
    }


    @Override
    public void initData() {
        Bundle args = getArguments();
        // Both arguments are required. getArguments() must not be null, "info" must hold a
        // ListRepairTypeDatas, and clickposition, which reads as 0 when missing, must be a valid
        // index into its list.
        int clickposition = args.getInt("clickposition");
        mDatas = ((ListRepairTypeDatas) getArguments().getSerializable("info")).getDatas();
        // Only the id of the chosen type is sent; results come back asynchronously in listData.
        listPresenter.loadSortList(mDatas.get(clickposition).getId());
    }

    //listpresenter的回调  listdata
    @Override
    public void listData(List<SortListDatas> datas) {
        listDatas = datas;
        // Each delivery builds a fresh adapter over the new list, replacing the previous one.
        SortListAdapter sortListAdapter = new SortListAdapter(getContext(), listDatas);
        List_view.setAdapter(sortListAdapter);
        sortListAdapter.notifyDataSetChanged();
    }



    //tailDetailPrenster的回调
    @Override
    public void tailData(List<SortailDatas> data) {
        if (data != null) {
            data.size();
        }
    }

    /**
     * Inner class rather than static, because getView calls the fragment's getString.
     */
    public class TailAdapter extends BaseAdapter {
        public List<SortailDatas> Items;
        public Context context;
        public TailAdapter(List<SortailDatas> tailDatas, Context context) {

            this.Items = tailDatas;
            this.context = context;

        }

        @Override
        public int getCount() {
            return Items.size();
        }

        @Override
        public Object getItem(int position) {
            return Items.get(position);
        }


        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row from repair_tail_sortitem.
            View viewitem = View.inflate(context ,R.layout.repair_tail_sortitem ,null);
            TextView tail_name = (TextView)viewitem.findViewById(R.id.tail_name);
            //价格
            TextView text_price = (TextView) viewitem.findViewById(R.id.text_price);

            TextView remark_desc = (TextView) viewitem.findViewById(R.id.remark_desc);
            String typeDesc = Items.get(position).getTypeDesc();
            // A null description or remark leaves that TextView with whatever text the layout
            // gives it.
            if(typeDesc!=null){
                tail_name.setText(typeDesc);
            }
              // The price is shown with the pstart string appended directly after it, with no
              // space.
              String price = Items.get(position).getPrice()+getString(R.string.pstart);
            text_price.setText(price);

            String remark = Items.get(position).getRemark();
            if(remark!=null){
                remark_desc.setText(remark);
            }

            return  viewitem;

        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }

    }
}
