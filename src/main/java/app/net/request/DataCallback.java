/*
 * Handles responses for the mall API, whose wrapper is BaseDatamall and whose result code comes
 * from getStatusCode. The request stores the response types on it before queuing. onResponse then
 * checks the HTTP status, body presence, parsing and the status code in that order, and ends in
 * one call to onSuccess, onTokenInvalid or onError.
 */
package app.net.request;

import android.util.Log;

import app.net.json.JsonUtil;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.util.HttpErrorUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *控制返回的数据
 * @param <T> 主要用于返回的数据
 */
public abstract class DataCallback<T> implements Callback<Object> {
    /**
     * Set through setDataTypes by the request before the call is queued, and read by
     * parseResponse.
     */
    public Class dataType, elementType;

    //设置数据返回类型
    public void setDataType(Class dataType) {
        this.dataType = dataType;
    }

    public void setDataTypes(Class rawType, Class elementType) {
        this.dataType = rawType;
        this.elementType = elementType;
    }

    //解析返回的数据
    @SuppressWarnings("unchecked")
    public  <T> T parseResponse(Object responseBody) {
        Log.d("123",responseBody.toString());
        if (dataType != null && elementType != null){
            return (T) JsonUtil.convertToParameterized(responseBody, dataType, elementType);
        }else  if(dataType != null) {
            return  (T)JsonUtil.convertToBean(responseBody, dataType);
        }else {
            return (T)JsonUtil.convertToBean(responseBody,elementType);
        }
    }

    //Callback 返回的方法
    @Override
    public void onFailure(Call<Object> call, Throwable throwable) {
          if (!call.isCanceled()){
              onError(App.getInstance().getString(R.string.net_error), null);
          }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {//实际上是否正常返回了数据
        Log.d("123",response.toString()+"");
        if (response.code() != 200 ) {
            HttpErrorUtil.showErrorMessage(response.code());
            onError(App.getInstance().getString(R.string.load_fail),null);
        }else {
            if (response.body()==null) {
                onError(App.getInstance().getString(R.string.no_data), null);
            }else {
                BaseDatamall baseData;
                try {
                    // The method's type is inferred as BaseDatamall, so a result of the wrong type
                    // fails inside the try. The toString on the next line also sends a null result
                    // to the catch, and both cases become a data error.
                    baseData = parseResponse(response.body());
                    Log.e("testt",baseData.toString());
                }catch (Exception e){
                    Log.e("testt", String.valueOf(e.getMessage()));
                    onError(App.getInstance().getString(R.string.data_error), null);
                    return;
                }
                // 200 means success and -1 an expired token. Any other value goes to onError with
                // the server message and code.
                if (200 == baseData.getStatusCode()) {
                    onSuccess((T) baseData);
                } else {
                    if (-1 == baseData.getStatusCode()) {
                        onTokenInvalid();
                    } else {
                        onError(baseData.getMessage(), baseData.getStatusCode());
                    }
                }
            }
        }
    }

    /**
     * 成功箱
     * @param t
     */
    public abstract void onSuccess(T t);
    /**
     * 失败箱
     * @param message
     * @param code
     */
    public abstract void onError(String message, Integer code);
    /**
     * token过期
     */
    public abstract void onTokenInvalid();
}
