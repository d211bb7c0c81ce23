/*
 * Fetches the repair types for one service and hands the reply to a RepairTypeObserver, which
 * reaches the view and loading view through the two getters. No loading indicator is shown.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.RepairTypeDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;
import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import data.callback.RepairTypeCallback;

public class RepairTypePresenter extends RequestHolder<RepairTypeCallback>{
    public RepairTypePresenter(Object tag, LoadingView loadingView,
                               RepairTypeCallback view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public RepairTypeCallback getView() {
        return view;
    }


    public void loadRepairTypes(int serviceId){

        ApiParams params=new ApiParams();


        // The int service id is appended to the URL, so for serviceId 3 the URL is servicedType()
        // followed by serviceid=3. The parameter set stays empty, and the header entry is "post"
        // with value "post".
        newRequest().
                url(ApiUrl.servicedType()+"serviceid="+serviceId).
                params(params).
                responseType(ResponseArraySet.class,RepairTypeDatas.class).
                headers(new HttpHeader().with("post","post")).
                build().
                execute(new RepairTypeObserver(this));
    }
}
