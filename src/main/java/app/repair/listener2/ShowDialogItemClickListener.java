/*
 * Item click handler for FootOrderFragment's dropdown list that calls Showdialog for any item
 * clicked. The position and id are not passed on.
 */
package app.repair.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

/**
 * 下拉框内容点击
 */
public class ShowDialogItemClickListener implements AdapterView.OnItemClickListener{
    private final FootOrderFragment fragment;

    public ShowDialogItemClickListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.Showdialog();
    }
}
