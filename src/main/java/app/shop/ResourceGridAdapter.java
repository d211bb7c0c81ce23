/*
 * Grid adapter over two parallel arrays, drawing one cell per label with the icon at the same
 * index. It reuses the top_gird layout and the tag-based view cache from ViewHolders.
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

public class ResourceGridAdapter extends BaseAdapter {
	public int[] icons;
	public String[] labels;
	public Context context;

	public ResourceGridAdapter(Context context, int[] icons, String[] labels) {
		this.context = context;
		this.icons = icons;
		this.labels = labels;


	}

	public int getCount() {
		// The count comes from labels, so icons must have at least as many entries. Otherwise
		// icons[position] throws ArrayIndexOutOfBoundsException.
		return this.labels.length;
	}

	public Object getItem(int i) {
		// This returns the boxed position, not the icon or the label.
		return Integer.valueOf(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.top_gird, viewGroup, false);
		}
		TextView tv = ViewHolders.findViewCached(convertView, R.id.tv_item);
		ImageView iv = ViewHolders.findViewCached(convertView, R.id.iv_item);
		// The icon is set as the view's background, not as its image source, so it stretches to
		// the view's bounds.
		iv.setBackgroundResource(icons[position]);
		tv.setText(labels[position]);

		return convertView;
	}
}
