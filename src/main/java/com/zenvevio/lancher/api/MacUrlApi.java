/*
 * Retrofit GET call to a caller-supplied URL that adds a mac query parameter and emits a
 * BaseEntity<String>.
 */
package com.zenvevio.lancher.api;

import com.zenvevio.mvp.net.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MacUrlApi {
    @GET
    Observable<BaseEntity<String>> fetchUrl(@Url String mac_url,@Query("mac")String mac);

}
