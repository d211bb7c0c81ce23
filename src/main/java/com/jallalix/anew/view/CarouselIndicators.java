/*
 * Draws one dot per carousel page and highlights the current one, while showing that page's title
 * in a bound TextView. setCount rebuilds the dots and clears the highlight, and onItemCount moves
 * the highlight. bindTitles must run before the first onItemCount, because that method reads the
 * title view and the title list.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.dialog.CountListener;

import com.jallalix.me.R;

import java.util.ArrayList;
import java.util.Map;

public class CarouselIndicators extends LinearLayout implements CountListener {
    public LinearLayout.LayoutParams dotParams;
    /**
     * Index of the lit dot, or -1 while none is lit.
     */
    public int currentPosition = -1;
    public TextView titleView;
    public ArrayList<Map<String,String>> titles;

    public CarouselIndicators(Context context) {
        this(context,null);
    }

    public CarouselIndicators(Context context,AttributeSet attrs){
        super(context, attrs);
        // One dimension serves as the dot's width, its height and all four margins.
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.pointer_size);
        dotParams = new LinearLayout.LayoutParams(margin, margin);
        dotParams.setMargins(margin, margin, margin, margin);

    }

    public View createDot() {
        View v = new View(getContext());
        v.setBackgroundResource(R.drawable.pointer_view);
        v.setLayoutParams(dotParams);
        return v;
    }

    @Override
    public void onItemCount(int count) {
        // A repeat call for the dot that is already lit does nothing. Otherwise the old dot is
        // reset before the new one is lit, and the title comes from the "picname" entry of the map
        // at the same index.
        if (count != this.currentPosition) {
            if(currentPosition >= 0){
                View v  = getChildAt(this.currentPosition);
                v.setBackgroundResource(R.drawable.pointer_view);
            }
            View v = getChildAt(count);
            v.setBackgroundResource(R.drawable.pointer_view_bright);
            titleView.setText(titles.get(count).get("picname"));
            this.currentPosition = count;
        }
    }

    @Override
    public void setCount(int count) {
        removeAllViews();
        this.currentPosition = -1;
        for (int i = 0; i < count; i++) {
            this.addView(createDot());
        }
    }

    public void bindTitles(TextView view,ArrayList<Map<String,String>> titles){
        this.titleView = view;
        this.titles = titles;

    }

}
