/*
 * A menu dialog anchored at the bottom of the screen and built through Builder. setItems supplies
 * the labels, and show(listener) creates the dialog, fills a list through MenuAdapter and wires
 * item clicks and the cancel button to their listeners. Builder.show returns the configured dialog
 * without displaying it, so the caller calls show on the result. MenuAdapter gives the first row a
 * top background, the last row a bottom background and the rows between a center background.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends Dialog {
    
    public MenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    
    static class MenuAdapter extends BaseAdapter {
        
        public Context context;
        
        public List<String> items;
        
        public MenuAdapter(Context context, List<String> items) {
            this.context = context;
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            this.items = items == null ? new ArrayList<String>() : items;
        }
        
        @Override
        public int getCount() {
            return items.size();
        }
        
        @Override
        public String getItem(int position) {
            return items.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no view is offered for reuse. The holder stored as the
            // tag avoids repeating the lookup on recycled rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.menu_button_item_layout, null);
                holder.label = convertView.findViewById(R.id.menu_button_item);
                convertView.setTag(holder);
            }else{
                
                holder = (ViewHolder) convertView.getTag();
            }
            
            // Top is checked first, so a single item, which is both first and last, gets the top
            // background. With three items, rows 0, 1 and 2 get top, center and bottom.
            if (position == 0){
                holder.label.setBackgroundResource(R.drawable.selector_menu_top_button);
            }else if (position == items.size() - 1){
                holder.label.setBackgroundResource(R.drawable.selector_menu_bottom_button);
            }else{
                holder.label.setBackgroundResource(R.drawable.selector_menu_center_button);
            }
            
            holder.label.setText(getItem(position));
            
            return convertView;
        }
    }
    
    static class ViewHolder {
        
        public TextView label;
    }
    
    public static class Builder {
        
        public Context context;
        
        public List<String> items;
        
        public OnMenuItemClickListener listener;
        
        public Builder(Context context) {
            this.context = context;
        }
        
        public static List<String> getItems(Builder builder) {
            return builder.items;
        }
        
        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }
        
        public MenuDialog show(OnMenuItemClickListener listener) {
            this.listener = listener;
            // Each call builds a new dialog, so one builder can produce several.
            final MenuDialog menuDialog = new MenuDialog(context, R.style.dialog_style);
            menuDialog.setCanceledOnTouchOutside(true);
            final View view = LayoutInflater.from(context).inflate(R.layout.menu_dialog_layout, null);
            Window window = menuDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_enter_exit_animation);
            // Clears the left and right padding of the decor view and keeps the top and bottom
            // padding. Together with the MATCH_PARENT width below, the menu spans the full width.
            window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            
            final MyListView listView = view.findViewById(R.id.menu_dialog_mlv);
            listView.setAdapter(new MenuAdapter(context, items));
            // Item clicks go to OptionItemClickListener, which receives this builder, the listener
            // and the dialog; the cancel button gets its own listener with the builder and the
            // dialog.
            listView.setOnItemClickListener(new OptionItemClickListener(this, listener,menuDialog));
            view.findViewById(R.id.menu_dialog_btn_cancel).setOnClickListener(new CancelButtonClickListener(this,menuDialog));
            menuDialog.setContentView(view);
            return menuDialog;
        }
        
        public interface OnMenuItemClickListener {
            void onMenuItemClick(DialogInterface dialog, String option, int which);
        }
    }
    
}
