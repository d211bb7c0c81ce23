/*
 * Confirms the city chosen by a row tap. It returns activity.city to the caller with result code
 * 300 and closes the screen.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.SelectFixAddress;

public class CityConfirmClickListener implements View.OnClickListener {
    public final SelectFixAddress activity;

    public CityConfirmClickListener(SelectFixAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("city", activity.city);
        activity.setResult(300, intent);
        activity.finish();
    }
}
