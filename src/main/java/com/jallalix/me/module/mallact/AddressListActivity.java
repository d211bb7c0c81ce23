/*
 * Shows saved addresses in a pull-to-refresh list, and the add button opens AddressActivity.
 * onResume starts the list's automatic refresh each time the screen returns to the front. Results
 * arrive in ressData, which refills in place the listData that AddressAdapter was built over.
 * deData and deleteress only toast non-null messages.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.adapter.layout.LayoutListAdapter;
import app.mall.presenter2.AddressListPresenter;
import app.mall.presenter2.SetDefaultPresenter;
import app.mall.presenter2.DeleteAddressPresenter;
import app.core.module.shop.mall.listener.RessDataListener;
import app.core.module.shop.mall.listener.DeListener;
import app.core.module.shop.mall.listener.DeleteRessListener;
import app.mall.listener.AddressAdapter;
import app.mall.listener.AddressListRefreshListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements View.OnClickListener,RessDataListener,DeListener,DeleteRessListener {

	public ImageView navigation_bar_img;
	public ImageView navigation_bar_iv_left;
	public PtrListViewLayout listview;
	/**
	 * One list instance is shared with the adapter. It is cleared and refilled in place, so the
	 * adapter always sees the same object.
	 */
	public List<UserRessDatas> listData;
	public LayoutListAdapter mAdapter;
	public Button add;
	public AddressListPresenter RessPresenter;
		public String from="";
	public SetDefaultPresenter setDePresenter;
	public DeleteAddressPresenter dePresenter;

	@Override
	public void bindListener() {
		add.setOnClickListener(this);
        listview.setOnRefreshListener(new AddressListRefreshListener(this));

	}

	@Override
	public void findViewsId() {
		listview = (PtrListViewLayout) findViewById(R.id.refresh_ptr_plvl);
		add = (Button)findViewById(R.id.add);
		navigation_bar_iv_left = (ImageView)findViewById(R.id.navigation_bar_iv_left);
		navigation_bar_img = (ImageView)findViewById(R.id.navigation_bar_img);
		
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.address_activity);
	}

	@Override
	public void initData() {
		navigationbar.setTitle(getString(R.string.miress));
		listData = new ArrayList<UserRessDatas>();
		listData.clear();
		RessPresenter = new AddressListPresenter(this, this, this);
		setDePresenter = new SetDefaultPresenter(this, this, this);
        dePresenter= new DeleteAddressPresenter(this, this, this);
		// Built before any data arrives, over the still-empty listData, with this activity passed
		// in alongside the context.
		mAdapter = new AddressAdapter(this,
				context, listData, R.layout.resslist_item);
		
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, AddressListActivity.class);


		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add:
			AddressActivity.start(context);


			break;
		default:
			break;
		}

	}


	@Override
	public void ressData(List<UserRessDatas> listdatas) {
		// The refresh indicator stays on while the result is null and stops once a list arrives.
		listview.setRefreshing(listdatas == null); 
		// Clearing happens before the null check, so a null result empties the shown list.
		listData.clear();
		if(listdatas !=null)
		{
			// The adapter is attached on each non-null result rather than in initData, so the list
			// has no adapter until the first one arrives.
			listview
					.setAdapter(mAdapter);
			listData.addAll(listdatas);
				}
		mAdapter.notifyDataSetChanged();
		
	}


	@Override
	public void onResume() {
		super.onResume();

			// Runs every time the activity resumes, including the first time it is shown.
			listview.autoRefresh();

	}

	@Override
	public void deData(String msg) {
		if(msg!=null){
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

		}

	}

	@Override
	public void deleteress(String msg) {
		if(msg!=null){
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

		}

	}
}
