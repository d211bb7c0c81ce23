/*
 * Click handler on DiscernPage that opens a new AreaPickerDialog and routes its selection to a
 * DiscernAreaSelectListener.
 */
package app.auth.listener;

import android.view.View;

import app.dialog.AreaPickerDialog;

import com.jallalix.me.module.auth.DiscernPage;

public class DiscernAreaPickClickListener implements View.OnClickListener {
    public final DiscernPage page;

    public DiscernAreaPickClickListener(DiscernPage discernPage) {
        this.page = discernPage;
    }

    @Override
    public void onClick(View v) {
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(page.context);
        // The select listener receives this object rather than the page, and reaches the page
        // through its page field.
        areaPickerDialog.setOnAreaSelectedListener(new DiscernAreaSelectListener(this));
        areaPickerDialog.show();
    }

}
