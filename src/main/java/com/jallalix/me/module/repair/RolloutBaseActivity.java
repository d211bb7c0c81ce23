package com.jallalix.me.module.repair;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import app.repair.listener.RolloutEndAnimListener;
import app.repair.listener.RolloutStartAnimListener;

/**
 * Base of the photo preview: the way in and the way out. The subclass builds MainView (a
 * FrameLayout holding its pages and showimg) in onCreate and loads the opened photo into showimg.
 * Way in: showimg grows and fades in (RolloutStartAnimListener then turns the background black and
 * drives mSpring to 1), and the spring settles showimg into place while the pages fade in over it;
 * at rest showimg is hidden. Way out: MoveBackView (run by RolloutMoveBackRunnable) shrinks and
 * fades showimg, and RolloutEndAnimListener ends with EndMove, which closes the screen.
 */
public abstract class RolloutBaseActivity extends AppCompatActivity {

    public FrameLayout MainView;
    public ImageView showimg;
    public Spring mSpring;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpring = SpringSystem.create().createSpring();
        mSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 5));
        mSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // 0 -> 1 takes showimg from 0.8 to full size (with the spring's overshoot) and
                // the pages from hidden to shown.
                float value = (float) spring.getCurrentValue();
                ViewHelper.setScaleX(showimg, 0.8f + 0.2f * value);
                ViewHelper.setScaleY(showimg, 0.8f + 0.2f * value);
                setPagesAlpha(Math.max(0f, Math.min(1f, value)));
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                if (spring.getEndValue() == 1.0) {
                    showimg.setVisibility(View.GONE);
                    ViewHelper.setScaleX(showimg, 1f);
                    ViewHelper.setScaleY(showimg, 1f);
                }
            }
        });
    }

    /**
     * Runs after the subclass's onCreate, once MainView and showimg exist. Without a photo in
     * showimg the pages are simply shown.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (MainView == null || showimg == null || showimg.getVisibility() != View.VISIBLE) {
            return;
        }
        MainView.setBackgroundColor(Color.TRANSPARENT);
        setPagesAlpha(0f);
        ViewHelper.setAlpha(showimg, 0f);
        ViewHelper.setScaleX(showimg, 0.5f);
        ViewHelper.setScaleY(showimg, 0.5f);
        ViewPropertyAnimator.animate(showimg).alpha(1f).scaleX(0.8f).scaleY(0.8f)
                .setDuration(250).setListener(new RolloutStartAnimListener(this));
    }

    /**
     * Sizes showimg to a photo of width x height fitted into the screen and centred, so the
     * FIT_XY and CENTER_CROP the animation listeners set keep its proportions. An unknown size
     * fills the screen.
     */
    public void fitShowimg(float width, float height) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        if (width > 0 && height > 0) {
            w = metrics.widthPixels;
            h = (int) (w * height / width);
            if (h > metrics.heightPixels) {
                h = metrics.heightPixels;
                w = (int) (h * width / height);
            }
        }
        showimg.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
    }

    /**
     * The way out, with showimg already holding the photo in view: the spring is stopped so it
     * cannot hide showimg any more, the background goes, and showimg shrinks and fades.
     */
    public void MoveBackView() {
        mSpring.removeAllListeners();
        mSpring.setAtRest();
        MainView.setBackgroundColor(Color.TRANSPARENT);
        showimg.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(showimg, 1f);
        ViewHelper.setScaleX(showimg, 1f);
        ViewHelper.setScaleY(showimg, 1f);
        ViewPropertyAnimator.animate(showimg).alpha(0f).scaleX(0.5f).scaleY(0.5f)
                .setDuration(300).setListener(new RolloutEndAnimListener(this));
    }

    /**
     * End of the way out: closes the screen without a window animation.
     */
    public void EndMove() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Alpha of every child of MainView except showimg.
     */
    public void setPagesAlpha(float alpha) {
        for (int i = 0; i < MainView.getChildCount(); i++) {
            View child = MainView.getChildAt(i);
            if (child != showimg) {
                ViewHelper.setAlpha(child, alpha);
            }
        }
    }

    @Override
    public void onDestroy() {
        mSpring.destroy();
        super.onDestroy();
    }
}
