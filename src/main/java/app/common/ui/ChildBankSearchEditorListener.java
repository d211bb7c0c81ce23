/*
 * Turns the keyboard's search action into a list refresh in ChildBankSearchActivity: it hides the
 * soft keyboard, then starts the result list's autoRefresh.
 */
package app.common.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallalix.me.module.common.activity.ChildBankSearchActivity;
import com.jallalix.me.util.KeyboardUtil;

public class ChildBankSearchEditorListener implements TextView.OnEditorActionListener {
    public final ChildBankSearchActivity activity;

    public ChildBankSearchEditorListener(ChildBankSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideSoftInput(activity);
            activity.category_search_ptr_result.autoRefresh();
            // Only the search action is consumed; any other action returns false, so default
            // handling still runs.
            return true;
        }
        return false;
    }
}
