/*
 * Grid adapter that shows one repair type per cell, with an image loaded by Glide and the type
 * name, taken from a list given at construction. getView reuses recycled cells and fills each one
 * from the list entry at its position. It forms each image address by appending the entry's image
 * path to the base image address.
 */
package app.ui.gridadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.shop.ViewHolders;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.RepairTypeDatas;

import java.util.List;

public class RepairTypeAdapter extends BaseAdapter {
    public Context mycontext;
    /**
     * Backs the count and every cell, so it must not be null. The adapter keeps this same list, so
     * changes show once the view refreshes.
     */
    public List<RepairTypeDatas> lstrepairType;

    public RepairTypeAdapter(Context context, List<RepairTypeDatas> lstrepairType) {
        this.mycontext = context;
        this.lstrepairType = lstrepairType;
    }


    @Override
    public int getCount() {
        return lstrepairType.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the RepairTypeDatas, so callers must read entries
        // from lstrepairType themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is offered. A reused cell keeps its old text and
        // image until they are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mycontext).inflate(R.layout.top_gird_fix, parent, false);
        }
        TextView textView = (TextView) ViewHolders.findViewCached(convertView, R.id.tv_item);
        ImageView imageView = (ImageView) ViewHolders.findViewCached(convertView, R.id.iv_item);
        String imgUrl = lstrepairType.get(position).getImage();
        // A null url loads a null model, which replaces any earlier request and shows the placeholder.
        if (imgUrl != null) {
            // For an image path such as repair/a.png, the request is the base image address
            // followed directly by that path, with no separator added here.
            Glide.with(mycontext)
                    .load(ApiUrl.baseLoadImg() + imgUrl)
                    .placeholder(R.mipmap.defaultpic)
                    .into(imageView);
        } else {
            Glide.with(mycontext)
                    .load((String) null)
                    .placeholder(R.mipmap.defaultpic)
                    .into(imageView);
        }
        textView.setText(lstrepairType.get(position).getTypeName());
        return convertView;
    }


}
