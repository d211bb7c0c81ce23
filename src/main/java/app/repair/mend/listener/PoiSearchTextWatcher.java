/*
 * Runs a place search on the map screen's shared search object each time the search text changes,
 * using the whole current text as the keyword. This watcher only starts searches and does not
 * handle their results.
 */
package app.repair.mend.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.jallalix.me.module.repair.mend.BaiDuMapActivity;

/**
 * POI 搜索文本框监听器
 */
public class PoiSearchTextWatcher implements TextWatcher {

    public final BaiDuMapActivity activity;

    public PoiSearchTextWatcher(BaiDuMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        // An empty field, such as after the text is cleared, starts no search.
        if (cs.length() <= 0) {
            return;
        }

        String city = "";
        String keyString = cs.toString();
        activity.mPoiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(keyString));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
