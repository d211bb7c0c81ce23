/*
 * Receives the server reply to an order deletion and shows its message as a short toast on the
 * held Context; errors and token invalidation give no feedback.
 */
package app.mall.payorder;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.net.request.DataCallback;

public final class DeleteOrderCallback extends DataCallback<BaseDatamall> {

	public final Context context;

	public DeleteOrderCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onError(String msg, Integer code) {
		return;
	}

	@Override
	public void onSuccess(BaseDatamall data) {
		Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onTokenInvalid() {
		
	}
}
