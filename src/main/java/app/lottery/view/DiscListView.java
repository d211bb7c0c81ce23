/*
 * Receives the list of DiscListData items from a completed disc list request.
 */
package app.lottery.view;

import com.jallalix.me.model.news.DiscListData;

import java.util.List;

public interface DiscListView {
    void discList(List<DiscListData> datas);
}
