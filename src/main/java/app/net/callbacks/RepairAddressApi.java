/*
 * Sends repair-address create and update requests as form POSTs through OkGo to paths under the
 * shop base URL, and reports each outcome to a ResultCallback through the matching string
 * callback: code 0 with the body on success, 1 with the error message on failure.
 */
package app.net.callbacks;

import com.lzy.okgo.request.PostRequest;
import app.network.api.ResultCallback;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;

public class RepairAddressApi {

    /**
     * Adds an address for the current user, whose id is read from App's login info at call time
     * rather than passed in.
     */
    public static void addRepairAddress(String contacts
            , String mobileNo, String addressDetail
            , int IsDefault, String provinceName
            , String cityName, String areaName
            , ResultCallback callback) {
        // Numbers are sent as strings by prefixing "", so IsDefault 1 goes out as "1"; new
        // boolean[0] fills OkGo's varargs replace flag with no values.
        PostRequest params = com.lzy.okgo.OkGo.post(ApiUrl.baseShopUrl() + "api/RepairAddress/AddRepairAddress")
                .params("UserId", "" + App.getInstance().getLoginInfo().getId(), new boolean[0])
                .params("Contacts", contacts, new boolean[0])
                .params("MobileNo", mobileNo, new boolean[0])
                .params("ProvinceName", provinceName, new boolean[0])
                .params("CityName", cityName, new boolean[0])
                .params("AreaName", areaName, new boolean[0])
                .params("IsDefault", "" + IsDefault, new boolean[0])
                .params("AddressDetail", addressDetail, new boolean[0])
                ;
        // execute sends the request asynchronously; the outcome arrives later through
        // AddAddressCallback.
        params.execute(new AddAddressCallback(callback));
    }

    /**
     * Unlike the add call, the caller supplies both the user id and the id of the address record
     * to change.
     */
    public static void updateRepairAddress(int id, String userId, String contacts
            , String mobileNo, String addressDetail
            , int IsDefault, String provinceName
            , String cityName, String areaName
            , ResultCallback callback) {
        // Id goes through OkGo's int overload of params, while IsDefault is turned into a string
        // first.
        PostRequest params = com.lzy.okgo.OkGo.post(ApiUrl.baseShopUrl() + "api/RepairAddress/UpdateRepairAddress")
                .params("Id", id, new boolean[0])
                .params("UserId", userId, new boolean[0])
                .params("Contacts", contacts, new boolean[0])
                .params("MobileNo", mobileNo, new boolean[0])
                .params("CityName", cityName, new boolean[0])
                .params("ProvinceName", provinceName, new boolean[0])
                .params("AreaName", areaName, new boolean[0])
                .params("IsDefault", "" + IsDefault, new boolean[0])
                .params("AddressDetail", addressDetail, new boolean[0])
                ;
        params.execute(new UpdateAddressCallback(callback));
    }
}
