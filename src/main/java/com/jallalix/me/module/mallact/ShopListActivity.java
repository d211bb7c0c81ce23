/*
 * Shows the shop list layout and creates a ShopListPresenter, passing this activity, which
 * implements ShopListListener. When results arrive through shoplistData, the screen only reports
 * in a short toast how many entries came back.
 */
package com.jallalix.me.module.mallact;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import app.core.module.shop.mall.listener.ShopListListener;
import app.mall.presenter2.ShopListPresenter;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.mall.ShopListData;

import java.util.List;

public class ShopListActivity extends BaseActivity implements ShopListListener{
    public GridView shoplist;
    public ShopListPresenter shopListPresenter;
    public ImageView sectimg,xuims;


    @Override
    public void findViewsId() {
        shoplist=(GridView)this.findViewById(R.id.shoplist);
        sectimg=(ImageView)this.findViewById(R.id.sectimg);
        xuims=(ImageView)this.findViewById(R.id.xuims);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shoplist);
    }

    @Override
    public void initData() {
        shopListPresenter=new ShopListPresenter(this,this,this);
    }


    @Override
    public void bindListener() {

    }

    @Override
    public void shoplistData(List<ShopListData> data) {
        // The toast text is the count followed by size(); an empty list shows 0size() and five
        // entries show 5size().
        int size=data.size();
        Toast.makeText(context,size+"size()",Toast.LENGTH_SHORT).show();
    }
}
