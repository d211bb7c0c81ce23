/*
 * Dismisses the dialog, then opens the phone dialer with the stored number filled in, using the
 * context from ShareAdapter.contextOf. ACTION_DIAL shows the number without placing the call.
 */
package app.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jallalix.anew.adapter.ShareAdapter;

public class DialClickListener implements DialogInterface.OnClickListener {
    public final ShareAdapter adapter;
    public final String phone;

    public DialClickListener(ShareAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        ShareAdapter.contextOf(adapter).startActivity(intent);
    }
}
