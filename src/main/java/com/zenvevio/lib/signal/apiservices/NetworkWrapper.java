/*
 * Posts to the load balancer's fetch and ping paths through a Retrofit service and subscribes the
 * caller's observer on the IO scheduler, so each method returns at once and the outcome reaches
 * only the observer.
 */
package com.zenvevio.lib.signal.apiservices;

import com.zenvevio.chat.library.dependence.config.ServerConfig;
import com.zenvevio.lib.signal.bean.login.FetchBean;
import com.zenvevio.mvp.net.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Calls of the signalling's load balancer: which signalling server a lesson uses, and a ping.
 * Answers arrive on a background thread.
 */
public class NetworkWrapper {

    interface LoadBalancingApi {
        @POST(ServerConfig.FETCH_SERVER_PATH)
        Observable<FetchBean> fetchServer(@Body Map<String, Object> param);

        @POST(ServerConfig.PING_PATH)
        Observable<FetchBean> ping(@Body Map<String, Object> param);
    }

    /**
     * A service is created on each call, and the base URL is read anew each time.
     */
    private static LoadBalancingApi api() {
        return RetrofitClient.createService(ServerConfig.getApiBaseUrl(), LoadBalancingApi.class);
    }

    public static void Fetch(String lessonUid, Observer<FetchBean> observer) {
        Map<String, Object> param = new HashMap<>();
        // The body holds only the lessonUid key; a null lessonUid is still put in the map.
        param.put("lessonUid", lessonUid);
        api().fetchServer(param).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public static void SocketPing(Observer<FetchBean> observer) {
        api().ping(new HashMap<>()).subscribeOn(Schedulers.io()).subscribe(observer);
    }
}
