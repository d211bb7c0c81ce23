/*
 * Binds each address record to a list row and gives every row a click listener that reports its
 * position to the owning activity. Name, phone, a joined address line and a default marker are
 * filled from the record.
 */
package app.mall.listener;

import android.content.Context;

import com.jallalix.me.R;
import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.module.mallact.ManAddressActivity;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

// 地址适配器
public class AddressListAdapter extends LayoutListAdapter<UserRessDatas> {

  public final ManAddressActivity activity;

  public AddressListAdapter(ManAddressActivity activity, Context context, List<UserRessDatas> listData, int itemResource) {
    super(context, listData, itemResource);
    this.activity = activity;
  }

  @Override
  public void bindItem(ImageViewHolder holder, UserRessDatas item, int position) {
    // A new listener is made on each bind so the captured position matches the row this reused
    // view now shows.
    holder.getView().setOnClickListener(new AddressItemClickListener(this, position));
    // 名字
    String receiverName = item.getReceiverName();
    if (receiverName != null) {
      holder.setText2(R.id.name, receiverName);
    }
    // 地址
    holder.setText2(R.id.detail, item.getProvinceName() + item.getCityName() + item.getAreaName() + (item.getAddressDetail() != null ? item.getAddressDetail() : ""));
    // 电话
    String mobileNo = item.getMobileNo();
    if (mobileNo != null) {
      holder.setText2(R.id.tele, mobileNo);
    }
    // 是否默认
    if (item.getIsDefault() == 1) {
      // Any value other than 1 clears the field, so a reused row never keeps an earlier row's
      // bracketed marker.
      holder.setText2(R.id.settext, "["+ activity.getResources().getString(R.string.setdefalt) +"]");
    } else {
      holder.setText2(R.id.settext, "");
    }
  }

}
