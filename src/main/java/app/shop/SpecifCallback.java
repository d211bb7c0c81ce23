/*
 * Receives the list of specs for one cart product. When the list is non-empty, it builds the
 * owner's SpecifPopup from the owner's click listener, the category and source ids, and that data,
 * stores the popup in owner.popup, and shows it. A null or empty list, an error or an invalid
 * token shows nothing.
 */
package app.shop;

import android.view.Gravity;

import app.net.request.DataCallback;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.SpecifDatas;

import java.util.List;

/**
 * 规格回调
 */
public class SpecifCallback extends DataCallback<ResponseArraySet<SpecifDatas>> {
    public final ExpandableCartAdapter owner;
    /**
     * The two ids are only carried from construction into the popup that onSuccess builds.
     */
    public final int categoryId;
    public final int sourceId;

    public SpecifCallback(ExpandableCartAdapter owner, int categoryId, int sourceId) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.sourceId = sourceId;
    }

    @Override
    public void onError(String message, Integer requestId) {

    }

    @Override
    public void onSuccess(ResponseArraySet<SpecifDatas> responseArraySet) {
        List<SpecifDatas> datas = responseArraySet.getData();
        if (datas != null && datas.size() > 0) {
            // The popup is stored on the owner so that PopupDismissListener can dismiss it later.
            owner.popup = owner.new SpecifPopup(owner.getContext(), owner.clickListener, categoryId, sourceId, datas);
            // currentHolder.specView only gives the window to attach to. The popup sits at the
            // bottom centre with zero offsets, not next to that view.
            owner.popup.showAtLocation(owner.currentHolder.specView,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onTokenInvalid() {

    }
}
