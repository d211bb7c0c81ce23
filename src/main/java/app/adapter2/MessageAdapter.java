/*
 * Binds MessageInfo rows of a RecyclerListAdapter to item_message with title, push time and
 * HTML-rendered content. Row clicks go through MessageClickListener to the ItemCallback set here.
 */
package app.adapter2;

import android.text.Html;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.MessageInfo;

import app.adapter3.RecyclerListAdapter;
import app.adapter3.RecyclerViewHolder;
import app.adapter.callback.ItemCallback;

public class MessageAdapter extends RecyclerListAdapter<MessageInfo> {

    private ItemCallback<MessageInfo> listener;

    /**
     * Takes a raw ItemCallback and assigns it to the typed field unchecked, so the callback's item
     * type is not checked at compile time.
     */
    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    protected ItemCallback<MessageInfo> getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final MessageInfo info, int position) {
        holder.setText4(R.id.message_tv_title, info.getTitle());
        holder.setText4(R.id.message_tv_date, info.getPushTime());
        // The content is parsed as HTML, so tags in it become styling instead of visible text.
        holder.getTextView(R.id.message_tv_content).setText(Html.fromHtml(info.getContent()));
        holder.getView().setOnClickListener(new MessageClickListener(this, info, position));
    }



}
