/*
 * Merges a page of news items from an AllNewsData response into the news fragment's list and ends
 * its refresh and load-more indicators. onResult, onFailure and onSuccess all stop both
 * indicators, so any outcome releases them.
 */
package app.news.callback;

import app.net.callback.NetworkRequest;

import com.jallalix.me.model.news.AllNewsData;
import com.jallalix.me.module.news.fragment.NewsFragment;

import java.util.LinkedList;

public class NewsDataCallback extends NetworkRequest<AllNewsData> {
	public final NewsFragment newsFragment;

	public NewsDataCallback(NewsFragment newsFragment, AllNewsData entity) {
		super(entity);
		this.newsFragment = newsFragment;
	}

	@Override
	public void onResult(String json, String url) {
		newsFragment.lv.endRefreshing();
		newsFragment.lv.endLoadingMore();
	}

	@Override
	public void onFailure(okhttp3.Call request, okhttp3.Response response, Exception exception) {
		newsFragment.lv.endRefreshing();
		newsFragment.lv.endLoadingMore();
	}

	@Override
	public void onSuccess(AllNewsData mentity) {
		newsFragment.lv.endRefreshing();
		newsFragment.lv.endLoadingMore();
		if (mentity != null) {
			LinkedList<AllNewsData.data> mcc = mentity.getData();
			if (mcc != null) {
				if (mcc.size() > 0) {
					// flag set: new items go on top, otherwise they are appended
					if (newsFragment.flag) {
						// Adding each item to the front in order reverses the page: items a, b, c
						// end up as c, b, a above the older entries.
						for (int i = 0; i < mcc.size(); i++) {
							newsFragment.mdata.addFirst(mcc.get(i));
						}
					} else {
						for (int i = 0; i < mcc.size(); i++) {
							newsFragment.mdata.addLast(mcc.get(i));
						}
					}
					// The adapter is attached only once the page has items, so an empty first page
					// leaves the list without it.
					if (newsFragment.listview.getAdapter() != newsFragment.mdapter) {
						newsFragment.listview.setAdapter(newsFragment.mdapter);
					}

				}
				newsFragment.mdapter.notifyDataSetChanged();
			} else {
				// A missing list, unlike an empty one, clears isPull.
				newsFragment.isPull = false;
			}

		}

	}
}
