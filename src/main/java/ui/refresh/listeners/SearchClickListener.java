/*
 * On click, trims the search box text and passes it to the layout's callBack.onSuccess when it is
 * not empty. An empty entry shows a long toast instead.
 */
package ui.refresh.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.refresh.PtrListViewLayoutNew;

/**
 * 带下拉刷新的listview重组视图的搜索按钮点击回调触发
 */
public class SearchClickListener implements View.OnClickListener {
    public final PtrListViewLayoutNew layout;
    public final EditText searchInput;

    /**
     * 初始化构造器
     *
     * @param layout        listview的重组视图布局集
     * @param searchInput   搜索输入栏
     */
    public SearchClickListener(PtrListViewLayoutNew layout, EditText searchInput) {
        this.layout = layout;
        this.searchInput = searchInput;
    }

    @Override
    public void onClick(View v) {
        String searchStr = searchInput.getText().toString().trim();
        // Whitespace-only input trims to empty, so typing only spaces shows the prompt rather than
        // searching.
        if (TextUtils.isEmpty(searchStr)) {
            ToastUtils.showLongToast("请输入搜索内容哦");
        } else {
            // With no callBack set on the layout, a non-empty search is dropped silently.
            if (layout.callBack != null) {
                layout.callBack.onSuccess(searchStr);
            }
        }
    }
}
