/*
 * Turns a Retrofit response with an untyped body into one of three subclass calls: onSuccess with
 * the parsed wrapper, onTokenInvalid, or onError with a message. The request sets dataType and
 * elementType before queuing the call, and parseResponse reads them when the body arrives.
 * onResponse checks the HTTP status, then a missing body, then parsing, and last the code inside
 * BaseData.
 */
package app.net.callback2;

import android.util.Log;

import app.mall.order.CollectMoneyPresenter.ChunkedLogger;
import app.net.json.JsonUtil;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.HttpErrorUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求成功后
 *
 * @param <T>
 */
public abstract  class BaseCallback<T> implements Callback<Object> {
    public Class dataType, elementType;

    public void setDataType(Class dataType) {
        this.dataType = dataType;
    }

    public void setDataTypes(Class rawType, Class elementType) {
        this.dataType = rawType;
        this.elementType = elementType;
    }
    @SuppressWarnings("unchecked")
    public  <T> T parseResponse(Object responseBody) {
        Log.d("请求返回的json是", responseBody.toString());
        if (dataType != null && elementType != null){
            return (T) JsonUtil.convertToParameterized(responseBody, dataType, elementType);
        }else  if(dataType != null) {
            return  (T)JsonUtil.convertToBean(responseBody, dataType);
        }else {
            return (T)JsonUtil.convertToBean(responseBody,elementType);
        }
    }
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // A cancelled call also ends here. It is skipped so that no network error reaches a caller
        // that dropped it.
        if (!call.isCanceled()) {
            onError(App.getInstance().getString(R.string.net_error), null);
        }
    }
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Any status other than 200 reports the load failure without reading the body.
        if (response.code() != 200 ) {
            HttpErrorUtil.showErrorMessage(response.code());//错误时提示
            onError(App.getInstance().getString(R.string.load_fail), null);
        } else {
            if (response.body() == null) {
                onError(App.getInstance().getString(R.string.no_data), null);
            } else {
                BaseData baseData;
                try {
                    ChunkedLogger.logChunked("", response.body().toString());
                    // The cast to BaseData is inside the try, so a body of the wrong shape also
                    // reports a data error.
                    baseData = (BaseData) parseResponse(response.body());
                }catch (Exception e){
                    Log.e("testt", String.valueOf(e.getMessage()));
                    onError(App.getInstance().getString(R.string.data_error), null);
                    return;
                }


                Log.d("xxxx",baseData.getCode()+"xxx");
                Log.d("1233",String.valueOf(baseData.getMessage()));
                // 200 passes the wrapper to onSuccess, and -1 means the token expired. Any other
                // code goes to onError with the server's own message and code.
                if (200 == baseData.getCode()) {
                    onSuccess((T) baseData);
                } else {
                    if (-1 == baseData.getCode()) {
                        onTokenInvalid();
                    } else {
                        onError(baseData.getMessage(), baseData.getCode());

                    }
                }
            }
        }
    }
   //成功的回调
    public  abstract void onSuccess(T t);//主动权给调用者
    //请求错误的回调
    public abstract void onError(String message, Integer code);
    //请求token失效回调  提示用户登陆或者重新登陆
    public abstract void onTokenInvalid();
}
