/*
 * Binds each news item of NewsListActivity to a list row. Author, title and creation time go into
 * text views, and the number of comma-separated titleImg paths decides which image layout shows.
 * One path fills the single large image; two or three fill the row of small images, and the third
 * slot shows only for three. Each image loads through Glide from ApiUrl.baseShopUrlP() plus its
 * path.
 */
package app.news.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.entity.HomeNewsData;
import com.jallalix.me.module.news.activity.NewsListActivity;

import java.util.List;

import com.bumptech.glide.Glide;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class NewsListAdapter extends LayoutListAdapter<HomeNewsData.DataBean> {

    public final NewsListActivity activity;

    public NewsListAdapter(NewsListActivity activity, Context context, List<HomeNewsData.DataBean> mData, int itemLayoutId) {
        super(context, mData, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(ImageViewHolder holder, HomeNewsData.DataBean t, int position) {
        holder.setText2(R.id.name, t.getAuthor())
                .setText2(R.id.content, t.getTitle())
                .setText2(R.id.time, t.getCreateTime());
        // getTitleImg holds comma-separated image paths, each appended to baseShopUrlP(); an empty
        // value hides both image views.
        if (!t.getTitleImg().equals("")) {
            // For example, "a.jpg,b.jpg" splits into 2 parts and takes the two-image branch. Four
            // or more parts match no branch, so no visibility or image is set for the row.
            String[] split = t.getTitleImg().split(",");
            if (split.length == 1) {
                // For a single image, the small-image row is hidden so only the large view shows.
                holder.setVisibility2(R.id.ll_img, View.GONE);
                holder.setVisibility2(R.id.img, View.VISIBLE);
                // Glide loads the image asynchronously, and the placeholder shows until it
                // arrives.
                Glide.with(context)
                        .load(ApiUrl.baseShopUrlP() + split[0])
                        .placeholder(R.mipmap.defaultpic)
                        .into((ImageView) holder.findView(R.id.img));
            }
            if (split.length == 2) {
                holder.setVisibility2(R.id.ll_img, View.VISIBLE);
                holder.setVisibility2(R.id.img, View.GONE);
                // The third slot is hidden so that only two small images show.
                holder.setVisibility2(R.id.img_3, View.GONE);
                Glide.with(context)
                        .load(ApiUrl.baseShopUrlP() + split[0])
                        .placeholder(R.mipmap.defaultpic)
                        .into((ImageView) holder.findView(R.id.img_1));
                Glide.with(context)
                        .load(ApiUrl.baseShopUrlP() + split[1])
                        .placeholder(R.mipmap.defaultpic)
                        .into((ImageView) holder.findView(R.id.img_2));
            }
            // For three images, all three small slots are shown and loaded in path order.
            if (split.length == 3) {
                holder.setVisibility2(R.id.ll_img, View.VISIBLE);
                holder.setVisibility2(R.id.img, View.GONE);
                holder.setVisibility2(R.id.img_3, View.VISIBLE);
                Glide.with(context)
                        .load(ApiUrl.baseShopUrlP() + split[0])
                        .placeholder(R.mipmap.defaultpic)
                        .into((ImageView) holder.findView(R.id.img_1));
                Glide.with(context)
                        .load(ApiUrl.baseShopUrlP() + split[1])
                        .placeholder(R.mipmap.defaultpic)
                        .into((ImageView) holder.findView(R.id.img_2));
                Glide.with(context)
                        .load(ApiUrl.baseShopUrlP() + split[2])
                        .placeholder(R.mipmap.defaultpic)
                        .into((ImageView) holder.findView(R.id.img_3));
            }
        } else {
            holder.setVisibility2(R.id.ll_img, View.GONE);
            holder.setVisibility2(R.id.img, View.GONE);
        }
    }

}
