/*
 * Fills each row of a ranking list. The first three positions show a badge image in place of a
 * rank number, and later positions show the 1-based rank as text. The row's name is the user name,
 * or else a masked phone number, and two counts are shown with a person suffix. convert does all
 * the binding for one RankMessData at its adapter position.
 */
package app.adapter;

import android.view.View;

import com.jallalix.anew.bean.RankListBean;
import com.jallalix.me.R;

import app.adapter2.GeneralizeRecordAdapter;
import app.adapter3.RecyclerListAdapter;
import app.adapter3.RecyclerViewHolder;
import app.image.ImageLoader;

public class RankListAdapter extends RecyclerListAdapter<RankListBean.RankMessData> {
    public GeneralizeRecordAdapter.GeneralizeRecordListener helper;


    @Override
    public int getLayoutId() {
        return R.layout.item_ranked_content;
    }

    @Override
    public void convert(RecyclerViewHolder holder, RankListBean.RankMessData demoDate, int position) {
        // Every branch sets both the badge visibility and the text visibility, because a recycled
        // row may come from a different branch. Position 3, for example, shows the text "4".
        if (position==0) {
          holder.findView(R.id.bspic).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.bspic).setBackgroundResource(R.mipmap.rankfist);
            holder.findView(R.id.bstext).setVisibility(View.GONE);
        }else if (position==1){
            holder.findView(R.id.bspic).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.bspic).setBackgroundResource(R.mipmap.rankseit);
            holder.findView(R.id.bstext).setVisibility(View.GONE);
        }else if (position==2){
            holder.getImageView(R.id.bspic).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.bspic).setBackgroundResource(R.mipmap.ranksthid);
            holder.findView(R.id.bstext).setVisibility(View.GONE);
        }else {
            holder.getImageView(R.id.bspic).setVisibility(View.GONE);
            holder.findView(R.id.bstext).setVisibility(View.VISIBLE);
            holder.setText4(R.id.bstext, (position + 1) + "");
        }
        String headImg = demoDate.getHead();
        if (headImg != null && headImg.length() > 0) {
            ImageLoader.getInstance().loadUrl(holder.getImageView(R.id.headimg), headImg);
      }else {
            ImageLoader.getInstance().loadUrl(holder.getImageView(R.id.headimg), headImg);
        }
        String person = demoDate.getUserName();
        if (person != null && person.length() > 0) {
            holder.setText4(R.id.name, person);
        } else {
            String phone = demoDate.getPhone();//手机号
            if (phone != null && phone.length() > 0) {
                // Phones of four characters or fewer show an empty name.
                if (phone.length()>4) {
                    // Keeps the first three and the last four characters around four asterisks, so
                    // an 11-character phone also shows as 3 + 4 + 4 = 11 characters.
                    holder.setText4(R.id.name, phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
                } else {
                    holder.setText4(R.id.name, "");
                }
            } else {
                holder.setText4(R.id.name, "");
            }
        }
        // Both counts get the 人 suffix, so a total of 8 shows "8人".
        holder.setText4(R.id.tuiper, demoDate.getTotal()+"人");
        holder.setText4(R.id.realper, demoDate.getAuthTotal()+"人");

    }
}
