/*
 * A plain holder that pairs a drawable or a text label with an optional click listener and the
 * image view that shows it.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ImageItem{
	public Drawable drawable;
	public String text;
	/**
	 * Null until setClickListener is called; nothing here attaches it to the image view.
	 */
	public View.OnClickListener clickListener;
	public ImageView imageView;
    /**
     * Each constructor sets only one of drawable or text; the other stays null until its setter is
     * called.
     */
    public ImageItem(Drawable drawable){
        this.drawable = drawable;
    }

    public Drawable getDrawable(){
        return drawable;
    }

	public ImageItem(String text){
		this.text = text;
	}
	
	public String getText(){
		return text;
	}
	
	public void setText(String text){
		this.text = text;
	}

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
}
