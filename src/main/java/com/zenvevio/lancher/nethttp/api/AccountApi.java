package com.zenvevio.lancher.nethttp.api;

import com.zenvevio.lancher.nethttp.ApiClient;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.bean.UserIfPaidBean;
import com.zenvevio.lancher.util.crypto.DigestHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Account calls of the logged-in student (paid or not, password check, deleting the account) and
 * the area codes of phone numbers.
 */
public class AccountApi {

    /**
     * Each call posts a JSON map. An empty map still sends "{}".
     */
    interface Api {
        @POST("api/student/ifPaid")
        Observable<CommonBaseBean<UserIfPaidBean>> ifPaid(@Body Map<String, Object> param);

        @POST("api/user/checkPassword")
        Observable<CommonBaseBean<Object>> checkPassword(@Body Map<String, Object> param);

        @POST("api/user/deleteAccount")
        Observable<CommonBaseBean<Object>> deleteAccount(@Body Map<String, Object> param);

        @POST("api/user/areaCodes")
        Observable<CommonBaseBean<List<String>>> getAreaCodes(@Body Map<String, Object> param);
    }

    /**
     * No fields are sent. The student is the one named by the accessToken header.
     */
    public static Observable<CommonBaseBean<UserIfPaidBean>> ifPaid() {
        return on(ApiClient.create(Api.class).ifPaid(new HashMap<>()));
    }

    /** The password goes digested, as the password calls of the program send it. */
    public static Observable<CommonBaseBean<Object>> checkPassword(String password) {
        Map<String, Object> param = new HashMap<>();
        // The digest happens here, so callers pass the plain password. A password that is already
        // digested would be digested twice.
        param.put("password", DigestHelper.digest(password));
        return on(ApiClient.create(Api.class).checkPassword(param));
    }

    /** Deletes the account of the number with the code sent to it for that ("verify_code_delete"). */
    public static Observable<CommonBaseBean<Object>> deleteAccount(String mobile, String verifyCode) {
        Map<String, Object> param = new HashMap<>();
        // The code must be the one sent to this same mobile.
        param.put("mobile", mobile);
        param.put("verifyCode", verifyCode);
        return on(ApiClient.create(Api.class).deleteAccount(param));
    }

    /** Each as "area code", e.g. "中国 +86". */
    public static Observable<CommonBaseBean<List<String>>> getAreaCodes() {
        // No fields are sent.
        return on(ApiClient.create(Api.class).getAreaCodes(new HashMap<>()));
    }

    /**
     * The request runs on an io thread, and the reply comes back on the main thread.
     */
    private static <T> Observable<T> on(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
