package app.net.callbacks;

import c.g.a.h.j_2;
import app.network.api.ResultCallback;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;

public class RepairAddressApi {

    /**
     * Sends a new repair address for the logged-in user. The callback receives code 0 with the
     * JSON, or 1 with an error message.
     */
    public static void addRepairAddress(String contacts
            , String mobileNo, String addressDetail
            , int IsDefault, String provinceName
            , String cityName, String areaName
            , ResultCallback callback) {
        // UserId comes from the current login info, so a user must be logged in. Int values are
        // sent as strings through "" + value.
        j_2 params = c.g.a.c_2.f(ApiUrl.baseShopUrl() + "api/RepairAddress/AddRepairAddress")
                .a("UserId", "" + App.getInstance().getLoginInfo().getId(), new boolean[0])
                .a("Contacts", contacts, new boolean[0])
                .a("MobileNo", mobileNo, new boolean[0])
                .a("ProvinceName", provinceName, new boolean[0])
                .a("CityName", cityName, new boolean[0])
                .a("AreaName", areaName, new boolean[0])
                .a("IsDefault", "" + IsDefault, new boolean[0])
                .a("AddressDetail", addressDetail, new boolean[0])
                ;
        params.a(new AddAddressCallback(callback));
    }

    /**
     * Unlike add, the caller supplies both the record Id and userId. Id is passed as an int, not a
     * string. The result reaches the callback the same way as for add.
     */
    public static void updateRepairAddress(int id, String userId, String contacts
            , String mobileNo, String addressDetail
            , int IsDefault, String provinceName
            , String cityName, String areaName
            , ResultCallback callback) {
        j_2 params = c.g.a.c_2.f(ApiUrl.baseShopUrl() + "api/RepairAddress/UpdateRepairAddress")
                .a("Id", id, new boolean[0])
                .a("UserId", userId, new boolean[0])
                .a("Contacts", contacts, new boolean[0])
                .a("MobileNo", mobileNo, new boolean[0])
                .a("CityName", cityName, new boolean[0])
                .a("ProvinceName", provinceName, new boolean[0])
                .a("AreaName", areaName, new boolean[0])
                .a("IsDefault", "" + IsDefault, new boolean[0])
                .a("AddressDetail", addressDetail, new boolean[0])
                ;
        params.a(new UpdateAddressCallback(callback));
    }
}
