/*
 * Receives the list of ImageTextInfo items for the share index.
 */
package app.mall.view;

import com.jallalix.me.model.entity.ImageTextInfo;

import java.util.List;

public interface ShareIndexView {
    void resultShareIndexData(List<ImageTextInfo> info);
}
