/*
 * Grid adapter that shows one book per cell, with the book's name and an image loaded by Glide. It
 * inflates R.layout.top_gird only when no recycled cell is given. Children are found through
 * ViewHolders.findViewCached, which keeps its cache in the cell's tag.
 */
package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.model.mall.BookInfo;

import java.util.List;

public class BookGridAdapter extends BaseAdapter {
	public List<BookInfo> books;
	public Context context;

	public BookGridAdapter(Context context, List<BookInfo> books) {
		this.context = context;
		this.books = books;
	}

	public int getCount() {
		return this.books.size();
	}

	/**
	 * This returns the position boxed as an Integer, not the book, so code that needs the book
	 * must read books.get(i).
	 */
	public Object getItem(int i) {
		return Integer.valueOf(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {

		if (convertView == null) {
			// Only a brand-new cell is inflated. A recycled cell keeps its old text and image
			// until the lines below overwrite both.
			convertView = LayoutInflater.from(context).inflate(R.layout.top_gird, viewGroup, false);
		}
		// The first call on a new cell stores a SparseArray in its tag, and the same cell reuses
		// that cache on later binds.
		TextView tv = ViewHolders.findViewCached(convertView, R.id.tv_item);
		ImageView iv = ViewHolders.findViewCached(convertView, R.id.iv_item);
		String path = books.get(position).getImage();
		// Books without an image path only reset the recycled view to the placeholder.
		if (path != null) {
			Glide.with(context).load(path).placeholder(R.mipmap.defaultpic).into(iv);
		} else {
			// A null model cancels the view's pending load and shows the placeholder.
			Glide.with(context).load((String) null).placeholder(R.mipmap.defaultpic).into(iv);
		}

		// This is set on every bind, so a recycled cell never keeps the previous book's name.
		tv.setText(books.get(position).getName());

		return convertView;
	}
}
