/*
 * Soft-keyboard action listener for the gain profit screen. On the search action it hides the
 * keyboard and starts an automatic refresh of the activity's pull-to-refresh view.
 */
package app.generalize.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallalix.me.module.generalize.GainProfitRecordActivity;
import com.jallalix.me.util.KeyboardUtil;

public class GainProfitEditorActionListener implements TextView.OnEditorActionListener {

    public final GainProfitRecordActivity activity;

    public GainProfitEditorActionListener(GainProfitRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 点击软键盘搜索按钮
            KeyboardUtil.hideSoftInput(activity);
            activity.gain_profit_ptr.autoRefresh();
            // Returning true consumes the search action. Any other action returns false, so the
            // text view keeps its default handling.
            return true;
        }
        return false;
    }
}
