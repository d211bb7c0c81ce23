/*
 * Lists generalize records page by page and lets the user call a phone number from a row. The
 * refresh layout's GeneralizeRecordRefreshListener drives loadData, GeneralizeRecordPresenter
 * returns each page to resultGeneralizeRecordList, and pageNo links each request to its reply. Row
 * calls go through GeneralizeRecordCallListener. The CALL_PHONE permission flow combines the
 * PermissionsDispatcher methods with CallPhonePermissions.
 */
package com.jallalix.me.module.generalize;

import android.support.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import app.adapter2.GeneralizeRecordAdapter;
import app.generalize.ui.CallPhoneDialogListener;
import app.generalize.ui.CallPhonePermissions;
import app.generalize.ui.GeneralizeRecordCallListener;
import app.generalize.ui.GeneralizeRecordRefreshListener;
import app.generalize.ui.RecordRationaleCancelListener;
import app.generalize.ui.RecordRationaleConfirmListener;
import app.generalize.presenter.GeneralizeRecordPresenter;
import promoter.result.GeneralizeRecordCallback;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.GeneralizeRecordInfo;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.refresh.PtrRecycleryViewLayout;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * With this annotation, PermissionsDispatcher generates a helper that calls the CALL_PHONE methods
 * below at each stage of the request.
 */
@RuntimePermissions
public class GeneralizeRecordActivity extends BaseActivity
        implements GeneralizeRecordCallback {

    public PtrRecycleryViewLayout refresh_ptr_mpfl;
    public GeneralizeRecordAdapter generalizeRecordAdapter;
    public GeneralizeRecordPresenter generalizeRecordPresenter;

    /**
     * The next page to request: 1 after a refresh, and raised by one on each non-empty reply.
     */
    public int pageNo = 1;


    @Override
    public void initContentView() {
        setContentView(R.layout.view_refresh_recycler_view);
    }

    @Override
    public void bindListener() {
        refresh_ptr_mpfl.setOnLoadingListener(new GeneralizeRecordRefreshListener(this));
        // generalizeRecordAdapter must already exist here, which holds only if initData runs
        // before bindListener.
        generalizeRecordAdapter.setListener(new GeneralizeRecordCallListener(this));
        // The first page loads through this delayed refresh.
        refresh_ptr_mpfl.onRefreshDelayed();
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.generalize_record_title));
        generalizeRecordPresenter = new GeneralizeRecordPresenter(this, this, this);
        generalizeRecordAdapter = new GeneralizeRecordAdapter();
        refresh_ptr_mpfl.setAdapter(generalizeRecordAdapter);
    }

    @Override
    public void findViewsId() {
        refresh_ptr_mpfl = (PtrRecycleryViewLayout) findViewById(R.id.refresh_ptr_mpfl);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GeneralizeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void resultGeneralizeRecordList(List<GeneralizeRecordInfo> generalizeRecordInfoList) {
        // Page 1 replaces the adapter's items and later pages append. For example, pages 1 and 2
        // with 20 items each leave pageNo at 3. A null or empty reply leaves pageNo unchanged and
        // passes true to setRefreshing.
        generalizeRecordAdapter.setItems(generalizeRecordInfoList, pageNo == 1);
        if (null != generalizeRecordInfoList && generalizeRecordInfoList.size() > 0) {
            pageNo++;
        }
        refresh_ptr_mpfl.setRefreshing(null == generalizeRecordInfoList ||
                                               0 == generalizeRecordInfoList.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // CallPhonePermissions handles the grant result before the base class does.
        CallPhonePermissions.
                handleCallPhonePermissionResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phone) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(phone)
                .setLeftButtonRes(R.string.dialog_cancel_label,
                        null)
                .setRightButton("\u62e8\u6253",
                        new CallPhoneDialogListener(this, phone))
                .create().show();
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showRationaleForCallPhone(final PermissionRequest request) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("\u62e8\u6253\u7535\u8bdd\u9700\u8981\u5f00\u542f\u7535\u8bdd\u6743\u9650?")
                .setRightButton("\u5f00\u542f", new RecordRationaleConfirmListener(this, request))
                .setLeftButton("\u4e0d\u5f00\u542f", new RecordRationaleCancelListener(this, request))
                .create().show();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void showCallPhoneDenied() {
        ToastUtils.showShortToast("\u62d2\u7edd\u7535\u8bdd\u6743\u9650\u65e0\u6cd5\u62e8\u6253\u7535\u8bdd");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallPhoneNeverAskAgain() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitle("\u65e0\u6cd5\u62e8\u6253\u7535\u8bdd")
                .setMessage("\u8bf7\u4e3a".concat(getString(R.string.app_name)
                        .concat("\u53bb\u7cfb\u7edf\u8bbe\u7f6e\u91cc\u5f00\u542f\u7535\u8bdd\u6743\u9650")))
                .setRightButton("\u786e\u5b9a", null)
                .create().show();
    }

    public final void loadData(boolean isRefsh) {
        // isRefsh true restarts at page 1; otherwise it requests the page after the last non-empty
        // reply for the current login id.
        pageNo = isRefsh ? 1 : pageNo;
        generalizeRecordPresenter.loadRecordList(
                App.getInstance()
                   .getLoginInfo().getId(), pageNo);
    }
}
