/*
 * Supplies pages for a looping image carousel. The constructor copies the given items into a
 * padded list that has a copy of the last item in front and a copy of the first item at the end,
 * so n items become n+2 pages. Each page is an ImageView cached on its item. It is filled either
 * from a drawable or by loading the item's text as a path through Glide, and that choice is made
 * once, from whether the first item has text. When a page is destroyed while the pager sits on a
 * padding page, the pager jumps without animation to the matching real page, which hides the
 * wrap-around.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.dialog.ImageItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends PagerAdapter {
    /**
     * Padded page list: for items A,B,C it holds C,A,B,C,A, so position p maps to source index p-1
     * except at the two ends.
     */
    public List<ImageItem> itemList = new ArrayList<ImageItem>();
    public int i = 0;
    public ImageView imageView;
    /**
     * True when pages show drawables, false when they load text paths; it is decided from the
     * first item alone and then applied to every item.
     */
    public boolean isDefault;
    public Context mContext;
    public CarouselAdapter(List<ImageItem> itemList,Context mContext) {
        ImageItem[] repeatedItems = new ImageItem[2];
        // An empty list throws here, because get(0) runs before anything else.
        if (itemList.get(0).getText() != null) {
            isDefault = false;
            repeatedItems[0] = new ImageItem(itemList.get(0).getText());
            repeatedItems[1] = new ImageItem(itemList.get(itemList.size() - 1).getText());
        } else{
            isDefault = true;
            repeatedItems[0] = new ImageItem(itemList.get(0).getDrawable());
            repeatedItems[1] = new ImageItem(itemList.get(itemList.size() - 1).getDrawable());
        }
        this.mContext=mContext;
        this.itemList.add(repeatedItems[1]);
        for (ImageItem item : itemList) {
            this.itemList.add(item);
        }
        this.itemList.add(repeatedItems[0]);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(itemList.get(position).getImageView());
        ViewPager viewPager = (ViewPager) container;
        int cur = viewPager.getCurrentItem();
        // On the trailing copy of the first item the pager jumps to position 1, the real first
        // item; on position 0, the leading copy of the last item, it jumps to getCount()-2. With 3
        // items the count is 5, so the jumps are 4→1 and 0→3.
        if( cur ==  getCount()-1){
            viewPager.setCurrentItem(1,false);
        }
        if( cur ==  0){
            viewPager.setCurrentItem(getCount()-2,false);
        }
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        imageView = itemList.get(position).getImageView();
        if (imageView == null) {
            imageView = new ImageView(container.getContext());
        }
        if (itemList.get(position).getClickListener() != null) {
            imageView.setOnClickListener(itemList.get(position).getClickListener());
        }
        if (isDefault) {
            imageView.setImageDrawable(itemList.get(position).getDrawable());
        } else {
            String imagePath = itemList.get(position).getText();
            Glide.with(mContext).load(imagePath).into(imageView);
        }
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemList.get(position).setImageView(imageView);
        // The cached view may still be attached to an earlier parent, and addView refuses a child
        // that already has one, so it is detached first.
        ViewGroup v = (ViewGroup) imageView.getParent();
        //解决重复增加viewpager中视图的bug

        if (v != null)
            v.removeView(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
