/*
 * Holds a dialog created with the picker_dialog theme. show and dismiss are guarded against a null
 * dialog, and any click routed here dismisses it. setupWindow gives the passed dialog full width,
 * a y offset equal to the display height and cancel on outside touch; the constructor does not
 * call it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jallalix.me.R;

public class PickerDialogController implements View.OnClickListener {
    
    public Context context;
    
    public Dialog dialog;
    
    public PickerDialogController(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.picker_dialog);
    }
    
    public void setupWindow(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        
        /* 设置显示窗口位置 */
        wl.x = 0;
        wl.y = wm.getDefaultDisplay().getHeight();
        
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
    }
    
    /**
     * 显示对话框
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    
    /**
     * Any view that uses this controller as its click listener closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
    
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
