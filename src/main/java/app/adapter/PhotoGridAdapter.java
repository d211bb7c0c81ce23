package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

import java.util.List;

import app.network.api.IntCallback;

/**
 * Grid of picked photos for the repair, review and master screens. The host's list holds the
 * photo bitmaps and, while there is room, a trailing add-picture tile. With deletable set, that
 * last cell is the tile and has no delete mark; otherwise every cell is a photo. Tapping a delete
 * mark reports the cell's position through the host's IntCallback, which removes the photo.
 */
public class PhotoGridAdapter extends BaseAdapter {

    public Context context;
    public List<Bitmap> bitmaps;
    public IntCallback deleteCallback;
    public boolean deletable = true;

    public PhotoGridAdapter(Context context, List<Bitmap> bitmaps, IntCallback deleteCallback) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.deleteCallback = deleteCallback;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public int getCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CellHolder holder;
        if (convertView == null) {
            holder = new CellHolder();
            RelativeLayout cell = new RelativeLayout(context);
            int size = DensityUtil.dp2px(context, 80);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(holder.image, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.delete = new ImageView(context);
            holder.delete.setImageResource(R.mipmap.icon_window_close);
            int mark = DensityUtil.dp2px(context, 20);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mark, mark);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            cell.addView(holder.delete, params);
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (CellHolder) convertView.getTag();
        }
        holder.image.setImageBitmap(bitmaps.get(position));
        boolean isAddTile = deletable && position == getCount() - 1;
        if (isAddTile) {
            holder.delete.setVisibility(View.GONE);
            holder.delete.setOnClickListener(null);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new DeleteClick(this, position));
        }
        return convertView;
    }

    public static class CellHolder {
        public ImageView image;
        public ImageView delete;
    }

    /**
     * Hands the photo's position to the host, which removes it from its lists.
     */
    public static class DeleteClick implements View.OnClickListener {
        public final PhotoGridAdapter adapter;
        public final int position;

        public DeleteClick(PhotoGridAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter.deleteCallback != null) {
                adapter.deleteCallback.callback(position);
            }
        }
    }
}
