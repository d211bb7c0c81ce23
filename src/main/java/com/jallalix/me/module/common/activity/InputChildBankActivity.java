/*
 * Lets the user type a branch bank name by hand when the list has no match. Confirm returns the
 * trimmed name under "subName" with result code 203, which ChildBankSearchActivity passes straight
 * back to its own caller.
 */
package com.jallalix.me.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;

/**
 *@Title:手动输入开户支行
 */
public class InputChildBankActivity extends BaseActivity implements View.OnClickListener {

    public EditText et_child_bank_name;
    public TextView tv_child_bank_confirm;

    /**
     * Request code 100 comes back to the calling activity's onActivityResult.
     */
    public static void startForResult(Activity context) {
        Intent starter = new Intent(context, InputChildBankActivity.class);
        context.startActivityForResult(starter, 100);
    }

    @Override
    public void bindListener() {
        tv_child_bank_confirm.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        et_child_bank_name = (EditText) findViewById(R.id.et_child_bank_name);
        tv_child_bank_confirm = (TextView) findViewById(R.id.tv_child_bank_confirm);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_input_child_bank);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("输入分支行");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_child_bank_confirm:
                // An empty or whitespace-only name shows a message and keeps the screen open, so
                // blank names are never returned.
                if (TextUtils.isEmpty(et_child_bank_name.getText().toString().trim())) {
                    showMessage("请输入开户支行名称");
                } else {
                    Intent intent = new Intent();
                    // The key "subName" and the code 203 must match what
                    // ChildBankSearchActivity.onActivityResult checks.
                    intent.putExtra("subName", et_child_bank_name.getText().toString().trim());
                    setResult(203, intent);
                    finish();
                }
                break;
        }
    }

}
