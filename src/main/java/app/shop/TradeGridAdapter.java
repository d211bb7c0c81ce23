/*
 * Grid adapter for fixed menu cells, each pairing an image resource with the label at the same
 * index. It holds no model objects, so items and ids are just positions.
 */
package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;

public class TradeGridAdapter extends BaseAdapter {
    public Context context;
    public String[] labels;
    public int[] imageIds;

    public TradeGridAdapter(Context context, int[] imageIds, String[] labels) {
        this.context = context; // 初始化 Context
        this.imageIds = imageIds;
        this.labels = labels;

    }

    @Override
    public int getCount() {
        // The label array sets the cell count, so imageIds needs at least as many entries or
        // getView throws ArrayIndexOutOfBoundsException.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) { // 如果 convertView 為空，則創建新的視圖
            // 使用 LayoutInflater 從 XML 布局文件加載視圖
            convertView = LayoutInflater.from(context).inflate(R.layout.mtop_trade_gird, parent, false);
        }
        // 獲取佈局中的控件實例
        TextView textView = (TextView) ViewHolders.findViewCached(convertView, R.id.tv_item); // 獲取標籤文字條目
        ImageView imageView = (ImageView) ViewHolders.findViewCached(convertView, R.id.iv_item); // 獲取圖標的圖片視圖

        // 設置圖片和文本
        imageView.setBackgroundResource(imageIds[position]); // 設置圖標背景
        // The icon is set as the view's background, not its image source.
        textView.setText(labels[position]);

        return convertView; // 返回構建完成的視圖
    }
    
}
