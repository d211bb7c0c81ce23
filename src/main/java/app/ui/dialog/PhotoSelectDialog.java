/*
 * A full-width dialog anchored to the bottom that offers camera, gallery and cancel buttons, each
 * forwarded to a PhotoSelectListener the caller supplies through setListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jallalix.me.R;

public class PhotoSelectDialog extends Dialog implements View.OnClickListener {

    public PhotoSelectListener listener;

    public PhotoSelectDialog(Context context) {
        super(context, R.style.myDialog);
        setContentView(R.layout.layout_select_photo);
        Window window = getWindow();
        // The window spans the full width and wraps its content in height; with bottom gravity
        // this forms a sheet along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Tapping outside cancels the dialog without calling any listener method.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public PhotoSelectListener getListener() {
        return listener;
    }

    @Override
    public void onClick(View v) {
        // setListener must be called before any button is pressed, because each branch calls the
        // listener directly; the buttons themselves do not dismiss the dialog.
        switch (v.getId()) {
            case R.id.btn_camera:
                listener.camera();
                break;
            case R.id.btn_gallery:
                listener.gallery();
                break;
            case R.id.btn_cancel:
                listener.cancel();
                break;
        }
    }

    /**
     * One callback for each of the three buttons.
     */
    public interface PhotoSelectListener {
        void camera();

        void gallery();

        void cancel();
    }

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }
}
