/*
 * Shows every picture named in the comma-separated "imageUrl" extra, stacked in one vertical
 * container. Each image is loaded with Glide into a new ImageView, and a 10-pixel spacer in the
 * background colour goes between neighbours. The extra must be present, since it is dereferenced
 * at once.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;

import java.util.ArrayList;
import java.util.List;

public class FixpicActivity extends BaseActivityNew {
    @BindView(R.id.ll_imageview)
    public LinearLayout llImageview;
    /**
     * Image URLs in the order they appear in the extra.
     */
    public List<String> images=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.fix_pic);
        ButterKnife.bind(this);
    }

    @Override
    public void bindListener() {
        setTitleString("上传图片");
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        String imageBean=intent.getStringExtra("imageUrl");
        // "a,b" yields two entries; String.split drops trailing empty parts, but an empty middle
        // part such as "a,,b" stays as an empty URL.
        if (imageBean.contains(",")){
            String[] strings=imageBean.split(",");
            for (int i = 0; i < strings.length; i++) {
                images.add(strings[i]);
            }
        }else {
            images.add(imageBean);
        }
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView=new ImageView(this);
            Glide.with(this).load(images.get(i)).into(imageView);
            // A spacer goes before every image except the first, so n images get n−1 spacers.
            if (i!=0){
                View view=new View(this);
                view.setBackgroundResource(R.color.background);
                llImageview.addView(view);
                // The params are read after addView, because the container supplies default params
                // when the view is added; before that the view has none.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height=10;
                layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(layoutParams);
            }
            llImageview.addView(imageView);
        }

    }

    @Override
    public void onClick(View view) {

    }
}
