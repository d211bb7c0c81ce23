/*
 * Shows one page of hot products from a shared list in a grid. page and pageSize offset every
 * lookup, so grid position i maps to list index i + page * pageSize. Rows are recycled through a
 * holder kept in the view tag, and images load through Glide from the shop base URL.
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
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.HotMdDatas;

import java.util.List;

public class HotGridAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<HotMdDatas> hotList; // 存儲產品數據的列表
    public Context context;
    public int pageSize; // 每頁顯示的項目數量
	/**
	 * Zero-based page index: page 0 starts at list index 0.
	 */
	public int page;

    //構造函數：接收 Context、產品列表、當前頁碼與每頁顯示的項目數
    public HotGridAdapter(Context context, List<HotMdDatas> hotList, int page, int pageSize) {
        this.context = context; // 儲存 Context
        inflater = LayoutInflater.from(context); // 初始化 LayoutInflater
        this.hotList = hotList; // 儲存產品列表
        this.page = page; // 儲存當前頁碼
        this.pageSize = pageSize; // 儲存每頁顯示的項目數量
    }
    //回傳當前頁面應顯示的項目數量
    @Override
    public int getCount() {
        // 如果資料不足一頁，則回傳剩餘的資料數量
        if (hotList.size() <=  (page + 1) * pageSize) {
            // With 25 items and pageSize 10, page 2 gives 25 <= 30, so 25 - 20 = 5 cells; page 0
            // gives 25 > 10, so a full 10 cells.
            return hotList.size() - page * pageSize;
        } else
            return pageSize; // 否則回傳每頁的項目數量
    }
    /**
     * For example, getItem(0) on page 1 with pageSize 10 returns list element 10.
     */
    @Override
    public Object getItem(int i) {
        // 根據頁碼與項目索引取得產品項目
        return hotList.get(i + page * pageSize);

    }
    //獲取指定項目的ID（此處為唯一索引）
    @Override
    public long getItemId(int i) {
        // 回傳實例在 grid 中的唯一索引
        return i + page * pageSize;

    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        HotViewHolder holder; //  定義產品顯示的視圖持有者

        // The view is inflated against the parent but not attached, because the grid attaches the
        // returned view itself.
        if (convertView == null) { // 如果 convertView 為空
            // 使用 LayoutInflater 從 hot_item.xml 載入佈局
            convertView = inflater.inflate(R.layout.hot_item, viewGroup, false); //載入產品項目的預覽佈局
            holder = new HotViewHolder(); // 創建新的 ViewHolder
            holder.imageView = (ImageView) convertView.findViewById(R.id.hotImg); // 搜索並賦值產品圖片
            holder.nameView = (TextView) convertView.findViewById(R.id.hotname); //  搜索並賦值產品名稱
            holder.priceView = (TextView) convertView.findViewById(R.id.hotprice); // 搜索並賦值產品價格
            convertView.setTag(holder); // 將 ViewHolder 與視圖關聯
        } else {
            holder = (HotViewHolder) convertView.getTag(); // 從 convertView 獲取 ViewHolder
        }

        // Same page offset as getItem; each field below is read from this absolute index.
        int index = i + page * pageSize; // 計算當前產品的索引
        String name = hotList.get(index).getProductName(); // 取得產品名稱
        if (name != null) {
            holder.nameView.setText(name); //將產品名稱賦值給視圖
        }
        double price = hotList.get(index).getProductPrice(); //獲取產品價格
        // The double is concatenated directly, so 12.0 shows as "¥12.0".
        holder.priceView.setText("¥" + price); // 將價格賦值給視圖

        String pic = hotList.get(index).getProductImage(); // 取得產品圖片 URL
        if (pic != null) { // 如果圖片 URL 存在
            // 載入產品圖片
            com.bumptech.glide.Glide.with(context).load(ApiUrl.baseShopUrlP() + pic).placeholder(R.mipmap.defaultpic).into(holder.imageView);
        } else {
            // 無圖片時取消舊的載入並顯示預設圖片
            com.bumptech.glide.Glide.with(context).load((String) null).placeholder(R.mipmap.defaultpic).into(holder.imageView);
        }
        return convertView; // 返回當前項目的視圖
    }
    //產品顯示的 ViewHolder 類
    class HotViewHolder {
        public ImageView imageView; //顯示產品圖片
        public TextView nameView; // 顯示產品名稱
        public TextView priceView; // 顯示產品價格
    }
}
