/*
 * Feeds a ListView with one row per bank channel from the list given at construction, and reuses
 * inflated rows through a BankCardHolder stored as the row's tag. Each row shows the bank name, a
 * masked account number and an icon loaded by Glide. Its background switches between a pressed and
 * a normal drawable according to the item's checked flag, so selection shows up when that flag is
 * changed on the list's items and the adapter is refreshed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.shop.ViewHolders;

import com.jallalix.anew.bean.BankChannel;
import com.jallalix.me.R;

import java.util.List;

public class BankCardAdapter extends BaseAdapter{
    public Context context;
    public List<BankChannel.DataBean> bankList;

    public BankCardAdapter(Context context, List<BankChannel.DataBean> bankList){
        this.context=context;
        this.bankList=bankList;
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list without copying it, so changes the caller makes
        // show up on the next refresh; a null list throws here.
        return bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardHolder holder;
        // A holder is created only for a freshly inflated row; recycled rows bring their holder
        // back through the tag set below.
        if(convertView==null){
            holder=new BankCardHolder();
            convertView= LayoutInflater.from(this.context).inflate(R.layout.bank_item,parent,false);
            holder.nameText= (TextView) ViewHolders.findViewCached(convertView, R.id.bankname);
            holder.numberText= (TextView) ViewHolders.findViewCached(convertView,R.id.bankNum);
            holder.iconView= (ImageView) ViewHolders.findViewCached(convertView,R.id.bankIcon);
            convertView.setTag(holder);
        }else{
            holder= (BankCardHolder) convertView.getTag();
        }

        BankChannel.DataBean model=bankList.get(position);
        String bankName;
        // The background is set on both branches because a recycled row may still carry the other
        // state.
        if(model.isIschecked()){
            convertView.setBackgroundResource(R.drawable.integral_shape_press);
        }else{
            convertView.setBackgroundResource(R.drawable.integral_shape);
        }

        bankName=model.getBankName();
        holder.nameText.setText(bankName);
        bankName=model.getAcctNo();
        // Masks the account number, keeping the first 6 and last 4 characters
        bankName=bankName.substring(0,6)+"****"+bankName.substring(bankName.length()-4,bankName.length());
        holder.numberText.setText(bankName);
        com.bumptech.glide.Glide.with(context).load(model.getIcon()).into(holder.iconView);
        return convertView;
    }

    /**
     * Caches a row's three views so findViewCached runs only when the row is first inflated.
     */
    public class BankCardHolder{
        public TextView nameText;
        public TextView numberText;
        public ImageView iconView;
    }
}
