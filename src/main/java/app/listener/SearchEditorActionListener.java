/*
 * Runs a search in a SearchActivity when the keyboard's search action is pressed, reading the
 * query from the activity's editview.
 */
package app.listener;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallalix.anew.activity.SearchActivity;

/**
 * 描述:搜索输入框
 */

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_SEARCH is handled, and it is consumed by returning true; any other
        // action returns false so default handling goes on.
        switch (i) {
            case EditorInfo.IME_ACTION_SEARCH:
                String search = activity.editview.getText().toString();
                // Empty input searches for defaultSearchContent instead.
                String availableWord = TextUtils.isEmpty(search) ? activity.defaultSearchContent : search;
                activity.getSearch(availableWord);
                return true;
        }
        return false;
    }
}
