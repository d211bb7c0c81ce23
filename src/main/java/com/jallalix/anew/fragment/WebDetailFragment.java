/*
 * Shows a product's detail page in a WebView inside the ShopDetail activity. initData builds the
 * page address from the product id in the fragment's arguments. It hands the WebView to the
 * activity, turns on JavaScript, attaches a chrome client and a view client that both hold this
 * fragment, and then loads the page. Binding and unbinding of the WebView follow the
 * onCreateView/onDestroyView pair.
 */
package com.jallalix.anew.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.fragment.listener.WebDetailChromeClient;
import app.fragment.listener.WebDetailViewClient;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.me.R;
import com.jallalix.me.config.WebUrl;

/**
 *
 *
 *  使用web加载商品详情
 *
 */

public class WebDetailFragment extends BaseFragmentNew implements View.OnClickListener {
    /**
     * Bound in onCreateView, so initstart must run after the view is created and before
     * onDestroyView.
     */
    @BindView(R.id.webview)
    public WebView webview;
    public Unbinder unbinder;
    public String url;
    /**
     * Set only from outside through setScrollveiw; nothing in this class reads it.
     */
    public CustomScrollView scrollView;

    @Override
    public void bindListener() {

    }

    @Override
    public void findViewsId(View view) {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.webdetails);
    }

    @Override
    public void initData() {
        initstart();
    }


    public void initstart() {
        // Requires arguments to be set. If "proId" is absent, getInt yields 0, and the address
        // ends in "proid=0".
        int proId = getArguments().getInt("proId");
        // The id is appended after the two base parts; for proId 42 the address ends with
        // "proid=42".
        url = WebUrl.malldeve() + WebUrl.prodrtail() + "proid=" + proId;
        Log.i("gggg", url);
        ((ShopDetail) getActivity()).setWebview(webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebDetailChromeClient(this));
        // The WebView does not take focus, so it does not grab key or scroll focus from the
        // surrounding views.
        webview.setFocusable(false);
        webview.setWebViewClient(new WebDetailViewClient(this));

        webview.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Stores the scroll view given by the host; call it before any code that expects scrollView to
     * be non-null.
     */
    public void setScrollveiw(CustomScrollView scrollveiw) {

        this.scrollView = scrollveiw;

    }
}
