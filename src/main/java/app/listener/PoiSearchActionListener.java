/*
 * Runs FixOrder's place search when the keyboard's search action or an Enter key (IME_NULL) is
 * pressed.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallalix.anew.activity.FixOrder;

public class PoiSearchActionListener implements TextView.OnEditorActionListener {
    private final FixOrder fixOrder;

    public PoiSearchActionListener(FixOrder fixOrder) {
        this.fixOrder = fixOrder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_NULL) {
            // A hardware Enter arrives as a down event and then an up event; acting only on
            // ACTION_DOWN, or on the null event a soft keyboard sends, runs one search per press,
            // and returning true consumes both events.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                fixOrder.doSearch();
            }
            return true;
        }
        return false;
    }
}
