/*
 * Shows repair categories as a tappable list beside a fragment that displays the chosen category.
 * startnew passes a serialized ListRepairTypeDatas and a preselected index. initData reads both,
 * and initFirstList turns each category into a PersionInfo row, marks the preselected one and
 * places a MyFragment carrying that index and the whole list. Each tap re-marks the rows in place,
 * refreshes the adapter and swaps in a new MyFragment for the tapped index. listView is set in
 * initContentView, so it must exist before initFirstList hands it the adapter.
 */
package com.jallalix.me.module.repair.mend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.repair.mend.listener.PersonListAdapter;
import app.presenter.shop.SortListPresenter;
import data.callback.ListDataCallback;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.pairmodel.ListRepairTypeDatas;
import com.jallalix.me.model.pairmodel.PersionInfo;
import com.jallalix.me.model.pairmodel.RepairTypeDatas;
import com.jallalix.me.model.pairmodel.SortListDatas;

import java.util.ArrayList;
import java.util.List;

public class RepairSortActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,ListDataCallback {
    public PersonListAdapter adapter;
    public ListRepairTypeDatas listdatas;
    public LinearLayout sv_index_content;
    public ListView listView;
    /**
     * Backing rows for the adapter; built once in initFirstList and then only mutated in place by
     * onItemClick, so notifyDataSetChanged is enough to redraw them.
     */
    public List<PersionInfo> listinfoInfos=new ArrayList<>();
    public MyFragment myFragment;
    /**
     * Preselected row index taken from the intent; -1 when the extra is absent, in which case no
     * row is marked.
     */
    public int position;
    public SortListPresenter listPresenter;
    public int classifyid;
    public int typeid;
    @Override
    public void onClick(View v) {

    }
    /**
     * Stores the type id under "serviceid", which initData reads into typeid.
     */
    public static void start(Context context,int typeid,String title,int categoryid){
        Intent intent=new Intent(context,RepairSortActivity.class);
        intent.putExtra("serviceid", typeid);
        intent.putExtra("title", title);
        intent.putExtra("category", categoryid);
        context.startActivity(intent);
    }
    /**
     * Puts the category list and preselected index under "listdatas" and "position", the two
     * extras initData needs to build the list.
     */
    public static void startnew(Context context,ListRepairTypeDatas listdatas,int postion,int classify){
        Intent intent=new Intent(context,RepairSortActivity.class);
        intent.putExtra("listdatas", listdatas);
        intent.putExtra("position", postion);
        context.startActivity(intent);
    }


    /**
     * 初始化查找控件
     */
    @Override
    public void findViewsId() {
        sv_index_content = (LinearLayout) findViewById(R.id.sv_index_content);

    }

    @Override
    public void initContentView() {
        this.setContentView(R.layout.repair_sort);
        listView= (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        typeid=getIntent().getIntExtra("serviceid",-1);
        // The -1 defaults stand for "not supplied"; a -1 position matches no row in initFirstList.
        position=getIntent().getIntExtra("position",-1);
        ListRepairTypeDatas list  = (ListRepairTypeDatas) getIntent().getSerializableExtra("listdatas");
        navigationbar.setTitle("维修分类");
        listPresenter=new SortListPresenter(this,this,this);
        initFirstList(list);

    }
    /**
     * Example with position 2: row 2 is checked and row 1, the row just above it, gets islastline.
     * Position 0 gives no islastline row, since position-1 is -1. If position is -1 or past the
     * end, no row is checked and clickposition stays 0, so the fragment still opens on the first
     * category.
     */
    private void initFirstList(ListRepairTypeDatas listds){
        listdatas=listds;
        List<RepairTypeDatas > listd=listds.getDatas();
        int clickposition=0;
        for (int i=0;i<listd.size();i++){
            PersionInfo info=new PersionInfo(listd.get(i).getId(),listd.get(i).getTypeName(),false);
            if (i==position){
                info.setChick(true);
                clickposition=i;
            }else {
                info.setChick(false);
            }
            listinfoInfos.add(info);
            if (i==position-1){
                // get(i) is the row just added, because listinfoInfos starts empty and this method
                // fills it one row per index.
                listinfoInfos.get(i).setIslastline(true);
            }else {
                listinfoInfos.get(i).setIslastline(false);
            }
        }
        adapter=new PersonListAdapter(this,listinfoInfos);
        listView.setAdapter(adapter);
        myFragment=new MyFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container,myFragment);
        Bundle bundl = new Bundle();
        bundl.putInt("clickposition", clickposition);
        // The fragment receives the full category list plus an index, not a single category.
        bundl.putSerializable("info", listds);
        myFragment.setArguments(bundl);
        transaction.commit();
    }



    /**
     * 初始化bindListener
     */
    @Override
    public void bindListener() {


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows are matched by name, not by index, so every row sharing the tapped row's name
        // becomes checked and all others are cleared.
        PersionInfo persionInfo  = listinfoInfos.get(position);
        for (int i=0;i<listinfoInfos.size();i++){
            if (listinfoInfos.get(i).getNameString().equals(persionInfo.getNameString())){
                listinfoInfos.get(i).setChick(true);
                listinfoInfos.get(i).setIslastline(false);
                if (i!=0) {
                    // The row above was already visited and cleared earlier in this loop, so
                    // setting it here survives. Row 0 has no row above, so nothing gets
                    // islastline.
                    listinfoInfos.get(i - 1).setIslastline(true);
                }else {
                    listinfoInfos.get(0).setIslastline(false);
                }
            }else {
                listinfoInfos.get(i).setChick(false);
                listinfoInfos.get(i).setIslastline(false);
            }
        }

       adapter.notifyDataSetChanged();
         // Replaces the fragment on every tap, even on the current row, passing the tapped index
         // as clickposition.
         myFragment=new MyFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container,myFragment);
        Bundle bundl = new Bundle();
        bundl.putInt("clickposition", position);
        bundl.putSerializable("info", listdatas);
        myFragment.setArguments(bundl);
        transaction.commit();

    }

    @Override
    public void listData(List<SortListDatas> list) {
        if (list!=null){
            int idnumber=list.size();
        }

    }

}
