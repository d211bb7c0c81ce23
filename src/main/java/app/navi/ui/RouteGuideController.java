/*
 * Process-wide owner of the single route guide dialog that also turns guidance events into dialog
 * updates. The one instance lives in the nested Holder and is built when that class is first used.
 * getDialog creates the dialog lazily, and releaseDialog drops the reference so the next getDialog
 * builds a new one. dispatchEvent is fed by RouteGuideEventListener and only logs until a dialog
 * exists. Each handled event code reads named values from the bundle and calls one or two dialog
 * setters.
 */
package app.navi.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class RouteGuideController {
    public RouteGuideDialog dialog = null;

    /**
     * Tagged constructor used by the Holder with a null argument; it only delegates to the
     * no-argument constructor.
     */
    public RouteGuideController(ConstructorTag tag) {
        this();
    }

    public static RouteGuideController getInstance() {
        return RouteGuideController.Holder.getInstance();
    }

    /**
     * The context matters only on the first call after creation or release. Later calls return the
     * cached dialog whatever context they pass.
     */
    public RouteGuideDialog getDialog(Context context) {
        if (dialog == null) {
            dialog = new RouteGuideDialog(context);
        }
        return dialog;
    }

    /**
     * Only clears the reference and does not dismiss the dialog.
     */
    public void releaseDialog() {
        dialog = null;
    }

    public void disableCancelOnTouchOutside() {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public RouteGuideController() {

    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void dispatchEvent(int event, int type, int xOffset, Bundle bundle) {
        // Logging happens before the null-dialog check, so every event is recorded even when no
        // dialog exists.
        Log.i("onCommonEventCall", String.format("%d,%d,%d,%s", event, type, xOffset, bundle == null ? "" : bundle.toString()));
        if (this.dialog == null) {
            return;
        }

        // The field is copied to a local, so every branch works on the same dialog object.
        RouteGuideDialog dialog = this.dialog;
        switch (event) {
            case 5: {// 定位成功
                dialog.setLocateState(true);
            }
            break;
            case 6: {
                dialog.setLocateState(false);// 定位中
            }
            break;
            case 16: {
            }
            break;
            case 17: {// 更新转向点图标
                // Events that read the bundle need it non-null with the named key present;
                // bundle.getByteArray and decodeByteArray are called without checks.
                byte[] array = bundle.getByteArray("road_turn_icon");
                Bitmap bmp = BitmapFactory.decodeByteArray(array, 0, array.length);
                dialog.setTurnIcon(bmp);
            }
            break;
            case 18: {// 转向点距离
                // The same distance string goes to both the remaining-distance view and the
                // along-meters view.
                String remainDistance = bundle.getString("road_turn_distance");
                dialog.setRemainDistance(remainDistance);
                dialog.setAlongMeters(remainDistance);
            }
            break;
            case 19: {// 下一条道路名称
                String nextRoadName = bundle.getString("next_road_name");
                // Null or empty road names are skipped, so the name shown before stays on screen.
                if (!TextUtils.isEmpty(nextRoadName)) {
                    dialog.setNextRoad(nextRoadName);
                }

            }
            break;
            case 20: {// 当前道路名称
                String currentRoadName = bundle.getString("current_road_name");
                if (!TextUtils.isEmpty(currentRoadName)) {
                    dialog.setCurrentRoad(currentRoadName);
                }

            }
            break;
            case 21: {// 剩余距离
                String remainDistance = bundle.getString("remain_distance");
                dialog.setRemainDistanceText(remainDistance);
            }
            break;
            case 22: {// 剩余时间
                String remainTime = bundle.getString("remain_time");
                dialog.setRemainTime(remainTime);
            }
            break;
            case 24: {// 换大图
                // Decodes the arrow and background bytes and shows the enlarged image in place of
                // the guide layout; event 26 switches back.
                int type1 = bundle.getInt("type");
                byte[] arrowBmpByteArray = bundle.getByteArray("arrow_bmp");
                byte[] bgBmpByteArray = bundle.getByteArray("bg_bmp");
                Bitmap arrowBmp = BitmapFactory.decodeByteArray(arrowBmpByteArray, 0, arrowBmpByteArray.length);
                Bitmap bgBmp = BitmapFactory.decodeByteArray(bgBmpByteArray, 0, bgBmpByteArray.length);
                dialog.showEnlargedView(type1, arrowBmp, bgBmp);
            }
            break;
            case 25: {
                String eagleeyeLength = bundle.getString("remain_distance");
                String eagleeyeSpeed = bundle.getString("road_name");
                int eagleeyeType = bundle.getInt("progress");
            }
            break;
            case 26: {// 隐藏大图,显示诱导信息
                dialog.showRouteGuide();
            }
            break;
            case 27: {
                int distance = bundle.getInt("distance");
                int time = bundle.getInt("time");
                int tollFees = bundle.getInt("toll_fees");
                int lightCount = bundle.getInt("lights_count");
                int gasMoney = bundle.getInt("gas_money");
            }
            break;
            case 31: {// 路途服务区信息
                String serviceName1 = bundle.getString("first_service_name");
                int serviceDistance1 = bundle.getInt("first_service_distance");
                String serviceName2 = bundle.getString("second_service_name");
                int serviceDistance2 = bundle.getInt("second_service_distance");
            }
            break;
            case 32: {// 车速
                // The speed comes from the type argument, not from the bundle.
                dialog.setSpeed(String.valueOf(type));
            }
            break;
            case 33: {
                boolean b_along = bundle.getBoolean("is_along");
            }
            break;
        }

    }

    /**
     * Class initialization creates controller once, when getInstance first uses Holder.
     */
    private static class Holder {
        public static RouteGuideController controller = new RouteGuideController(null);

        public static RouteGuideController getInstance() {
            return controller;
        }
    }
}
