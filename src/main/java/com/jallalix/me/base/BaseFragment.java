/*
 * Base for fragments that build their view from a layout id or a ready view chosen in
 * initContentView, then run their setup hooks lazily. Both onViewCreated and a true visibility
 * hint lead into init, guarded by isFirstVisible, which onCreateView resets. LoadingView is served
 * by a helper made in onAttach. dismissLoading also logs the user out on two server tips.
 * onDestroy ends loading, drops requests and tasks tied to this fragment and forgets the kept
 * view.
 */
package com.jallalix.me.base;

import android.support.annotation.Nullable;
import android.support.annotation.LayoutRes;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.LoadingDialogHelper;
import app.net.callback2.LoadingView;
import app.net.client.RequestCallManager;
import app.net.client.TaskRegistry;

import com.jallalix.me.application.App;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.me.util.ToastUtils;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * findViewsId, initData and bindListener run once per created view, the first time the fragment has
 * that view and is also visible to the user.
 */
public abstract class BaseFragment extends Fragment implements LoadingView{
    /**
     * Set in onAttach; null until the fragment is attached.
     */
    public Context context;
    public View contentView;
    public boolean isFirstVisible = true;
    public int layoutId;
    public LoadingDialogHelper loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        loading = new LoadingDialogHelper(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset for each new view, so a view rebuilt after the old one was destroyed gets
        // findViewsId, initData and bindListener again.
        isFirstVisible = true;
        // initContentView must call one of the setContentView overloads. A view set there wins
        // over layoutId; with neither, layoutId stays 0 and inflation throws.
        initContentView();
        if (contentView == null) {
            return inflater.inflate(layoutId, container, false);
        } else {
            // The same kept view object is returned on each call until onDestroy clears it.
            return contentView;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    public void initOffsetViewHeight(View offsetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = offsetView.getLayoutParams();
            layoutParams.height = DeviceUtil.getStatusHeight(context);
            offsetView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            init();
        }
    }

    private void init() {
        // Called from both onViewCreated and setUserVisibleHint because either can happen first in
        // a ViewPager. isFirstVisible limits the hooks to a single run per view.
        if (getUserVisibleHint() && isFirstVisible && getView() != null) {
            findViewsId(getView());
            initData();
            bindListener();
            isFirstVisible = false;
        }
    }

    /**
     * Works only while attached; getActivity() returns null otherwise.
     */
    public void finish() {
        getActivity().finish();
    }


    public abstract void findViewsId(View view);

    public abstract void bindListener();

    public abstract void initContentView();

    public abstract void initData();

    @Override
    public void onDestroy() {
        loading.showFailure(null);
        RequestCallManager.getInstance().cancelCalls(this);
        TaskRegistry.getInstance().remove(this);
        contentView = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Sets the support Fragment's private child manager to null by reflection after detaching;
        // either reflection failure is rethrown as a RuntimeException.
        try {// 重置子Fragment管理器
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void showLoading(String hintMessage) {
        loading.showLoadingMessage(hintMessage);
    }

    @Override
    public void dismissLoading(String failTip) {
        loading.showFailure(failTip);
        // Either of these two server tips about a missing user clears the login, which also
        // removes the stored login and opens the login screen.
        if("用户信息不存在".equals(failTip) || "该用户不存在".equals(failTip)){

            App.getInstance().setLoginInfo(null);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void tokenInvalid() {

    }

    /**
     * Accepts 11 digits starting 13x or 18x with any x, or 15x with x any digit but 4. For
     * example, 13812345678 matches, while 15412345678 and 17012345678 do not.
     */
    public boolean isMobileNO(String mobiles) {
        Pattern regex = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
        Matcher matcher = regex.matcher(mobiles);
        return matcher.matches();
    }

    /**
     * Overloads chosen by argument type: a View is returned as-is by onCreateView, while a layout
     * id is inflated there.
     */
    public void setContentView(View view) {
        contentView= view;
    }
    public void setContentView(@LayoutRes int layoutId) {
        this.layoutId= layoutId;
    }
}
