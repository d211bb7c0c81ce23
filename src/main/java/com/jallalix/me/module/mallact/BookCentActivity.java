/*
 * Shows book entries in a grid inside a pull-to-refresh scroll view. initData asks
 * BookInfoPresenter to load right away and also starts an automatic refresh. Results come back
 * through BookData, which appends them to mDatas and builds a new BookGridAdapter over that list.
 * bindListener sends pulls to BookCentRefreshListener and grid taps to BookItemClickListener.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import app.shop.BookGridAdapter;
import app.mall.presenter2.BookInfoPresenter;
import app.core.module.shop.mall.listener.BookListener;
import app.mall.listener.BookCentRefreshListener;
import app.mall.listener.BookItemClickListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.mall.BookInfo;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.ArrayList;
import java.util.List;

public class BookCentActivity extends BaseActivity implements View.OnClickListener,BookListener {

    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public MyGridView gvinfo;
    public BookGridAdapter infoAdapter;
    public List<BookInfo> mDatas;
    public BookInfoPresenter bookPresenter;

    @Override
    public void bindListener() {
        ptr_index_scroll.setOnRefreshListener(new BookCentRefreshListener(this));

        gvinfo.setOnItemClickListener(new BookItemClickListener(this));


    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);

        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);

        gvinfo = (MyGridView) findViewById(R.id.gv_info);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.bookcent);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.bookct));
        bookPresenter = new BookInfoPresenter(this, this, this);
        bookPresenter.loadBookInfo();
        // mDatas is created just after the load request. BookData uses it for any non-empty
        // result, so it must exist before such a result is delivered.
        mDatas = new ArrayList<BookInfo>();
        mDatas.clear();
        // Ties the refresh gesture to the scroll view that holds the grid.
        ptr_index_scroll.setTargetView(sv_index_content);
        // Moving focus to the root view, together with setFocusable(false) on the grid in
        // BookData, keeps focus off the grid.
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        ptr_index_scroll.autoRefresh();
    }
    public static void start(Context context){
        Intent intent =new Intent(context,BookCentActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onClick(View v) {

    }


    @Override
    public void BookData(List<BookInfo> bookInfos) {
        // The spinner keeps running while the result is null and stops on any list, even an empty
        // one.
        ptr_index_scroll.setRefreshing(bookInfos == null);
        // Results are appended without clearing. Two results of 4 items each leave 8 in the grid.
        if(bookInfos !=null&&bookInfos.size()>0)
        {
            mDatas.addAll(bookInfos);
            // A new adapter is built for each result instead of notifying the previous one.
            infoAdapter = new BookGridAdapter(context,mDatas);
            gvinfo.setAdapter(infoAdapter);
            infoAdapter.notifyDataSetChanged();
            gvinfo.setFocusable(false);
        }
    }
}
