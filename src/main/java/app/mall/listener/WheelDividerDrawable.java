/*
 * Draws the wheel's selection band: a full-width rectangle over the middle third of the WheelView,
 * painted with its divider paint. Calls to set alpha or a colour filter are ignored.
 */
package app.mall.listener;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.jallalix.me.module.mallact.WheelView;

public class WheelDividerDrawable extends Drawable {

    public final WheelView wheelView;

    public WheelDividerDrawable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter cf) {}

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        WheelView.setDividerTop(wheelView,wheelView.getHeight() / 3);
        int width = wheelView.getWidth();

        // With a height of 300, dividerTop becomes 100 and the band spans y 100 to 200; integer
        // division makes a height of 301 give the same band.
        Rect rect = new Rect(0, WheelView.getDividerTop(wheelView), width, WheelView.getDividerTop(wheelView) * 2);
        canvas.drawRect(rect, WheelView.getDividerPaint(wheelView));
    }
}
