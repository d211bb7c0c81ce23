/*
 * Edits a free-text remark and returns it to the caller. initData fills the editor from the
 * "remark" extra and takes the title from the "title" extra, or a default if that extra is empty.
 * Submitting non-empty text finishes the screen with result code 900 and the text under "remark".
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalix.me.R;
import com.jallalix.me.widget.ContainsEmojiEditText;

public class Addremark extends BaseActivityNew {

    @BindView(R.id.feed_back_ceet)
    public ContainsEmojiEditText feedBackCeet;
    @BindView(R.id.feed_back_tv_submit)
    public TextView feedBackTvSubmit;

    @Override
    public void bindListener() {
        feedBackTvSubmit.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.addremark);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String remark = intent.getStringExtra("remark");
            if (!TextUtils.isEmpty(remark)) {
                feedBackCeet.setText(remark);
                // Places the cursor after the prefilled text.
                feedBackCeet.setSelection(remark.length());
            }
            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                setTitleString(title);
            } else {
                setTitleString("添加备注");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_back_tv_submit:
                // The text is not trimmed, so input of only spaces counts as non-empty and is
                // returned.
                String toStr = feedBackCeet.getText().toString();
                if (!TextUtils.isEmpty(toStr)) {
                    Intent intent = new Intent();
                    intent.putExtra("remark", toStr);
                    // Callers must check for result code 900, not RESULT_OK.
                    setResult(900, intent);
                    finish();
                } else {
                    Toast.makeText(this, "请输入备注内容哦", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
