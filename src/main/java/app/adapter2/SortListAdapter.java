/*
 * Shows a list of SortListDatas in a plain BaseAdapter: classify name, description, and an image
 * loaded with Glide. The list given to the constructor is kept by reference, so later changes to
 * it appear after notifyDataSetChanged.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.SortListDatas;

import java.util.List;

import com.bumptech.glide.Glide;

public class SortListAdapter extends BaseAdapter {
    private List<SortListDatas> items;

    private Context context;

    public SortListAdapter(Context context, List<SortListDatas> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null, since both getCount and getView read it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        // A new row is inflated once and its views are cached in a holder stored as the tag;
        // recycled rows reuse it.
        if (null == convertView) {
            viewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myfragment_listview_item, null);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        // The local name shadows the field, so the field is reached through this.items.
        SortListDatas items = this.items.get(position);


        viewHolder.tv.setText(items.getClassifyName());
        viewHolder.tv_detail.setText(items.getDescription());

        String img_URL = items.getClassifyImage();
        // A null or empty address, or the literal "0", shows the error_image resource directly.
        // Any other value is treated as a path, appended to the shop base URL from ApiUrl and
        // loaded with error_image as the placeholder while loading.
        if (TextUtils.isEmpty(img_URL) || "0".equals(img_URL)) {
            Glide.with(context).load(R.mipmap.error_image).into(viewHolder.imageView);
        } else {
            Glide.with(context).load(ApiUrl.baseShopUrlP() + img_URL).placeholder(R.mipmap.error_image).into(viewHolder.imageView);
        }
        return convertView;
    }

    static class MyViewHolder {
        ImageView imageView;
        TextView tv;
        TextView tv_detail;
    }
}
