/*
 * Small guidance panel dialog whose view fields are looked up in onCreate from the event dialog
 * layout. Until then, every setter and show method finds null fields and does nothing.
 * RouteGuideController calls the setters as guidance events arrive. showEnlargedView and
 * showRouteGuide switch between the enlarged image and the guide layout, making one visible and
 * hiding the other.
 */
package app.navi.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.me.R;

public class RouteGuideDialog extends Dialog {

    public Context context;
    public LinearLayout routeGuideLayout;
    public TextView remainTimeText;
    public TextView remainDistanceText;
    public TextView currentSpeedText;

    public ImageView turnImage;
    public TextView remainDistance;
    public TextView nextRoadText;
    public TextView alongMetersText;
    public TextView currentRoadText;

    public ImageView enlargeImage;

    public TextView locateText;// 定位状态信息

    /**
     * The context is kept for the layout inflater used in onCreate.
     */
    public RouteGuideDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * true shows the located text and false shows the locating text; this does nothing before
     * onCreate has found the view.
     */
    public void setLocateState(boolean success) {
        if (locateText != null) {
            locateText.setText(success ? "定位成功" : "定位中");
        }
    }

    public void setNextRoad(String nextRoad) {
        if (nextRoadText != null) {
            nextRoadText.setText(nextRoad);
        }
    }

    public void setRemainDistanceText(String dis) {
        if (remainDistanceText != null) {
            remainDistanceText.setText(dis);
        }

    }

    public void setRemainDistance(String remainDis) {
        if (remainDistance != null) {
            remainDistance.setText(remainDis);
        }
    }

    public void setCurrentRoad(String road) {
        if (currentRoadText != null) {
            currentRoadText.setText(road);
        }
    }

    public void setAlongMeters(String meters) {
        if (alongMetersText != null) {
            alongMetersText.setText(meters);
        }
    }

    public void setSpeed(String speed) {
        if (currentSpeedText != null) {
            currentSpeedText.setText(speed);
        }
    }

    public void setRemainTime(String time) {
        if (remainTimeText != null) {
            remainTimeText.setText(time);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, because the framework rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.normal_demo_navi_event_dialog, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
        // The window gets a fixed size of 700 by 700 pixels and is anchored to the bottom-left
        // corner below.
        windowParams.width = 700;
        windowParams.height = 700;
        dialogWindow.setAttributes(windowParams);
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);

        routeGuideLayout = (LinearLayout) view.findViewById(R.id.route_guide_ll);
        remainTimeText = (TextView) view.findViewById(R.id.remain_time_tx);
        remainDistanceText = (TextView) view.findViewById(R.id.remain_distance_tx);
        currentSpeedText = (TextView) view.findViewById(R.id.current_speed_tx);
        turnImage = (ImageView) view.findViewById(R.id.turn_img);
        remainDistance = (TextView) view.findViewById(R.id.remain_distance);
        nextRoadText = (TextView) view.findViewById(R.id.next_road_tx);
        alongMetersText = (TextView) view.findViewById(R.id.along_meters_tx);
        currentRoadText = (TextView) view.findViewById(R.id.current_road_tx);
        enlargeImage = (ImageView) view.findViewById(R.id.enlarge_view_img);

        locateText = (TextView) view.findViewById(R.id.loacte_tx);
    }


    /**
     * Puts the arrow bitmap over the background bitmap, shows the image and hides the guide
     * layout; showRouteGuide reverses both.
     */
    public void showEnlargedView(int type, Bitmap arrowBitmap, Bitmap bgBitmap) {
        if (enlargeImage != null) {
            enlargeImage.setImageBitmap(arrowBitmap);
            enlargeImage.setBackgroundDrawable(new BitmapDrawable(bgBitmap));
            enlargeImage.setVisibility(View.VISIBLE);
        }

        if (routeGuideLayout != null) {
            routeGuideLayout.setVisibility(View.GONE);
        }
    }

    public void showRouteGuide() {
        if (enlargeImage != null) {
            enlargeImage.setVisibility(View.GONE);
        }
        if (routeGuideLayout != null) {
            routeGuideLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setTurnIcon(Bitmap rccBitmap) {
        if (turnImage != null) {
            turnImage.setImageBitmap(rccBitmap);
        }
    }
}
