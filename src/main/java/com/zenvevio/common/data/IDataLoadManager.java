/*
 * Contract for loaders that keep one shared response: access, forced refresh, a lasting stream,
 * clearing, and response and server versions.
 */
package com.zenvevio.common.data;

import io.reactivex.Observable;

public interface IDataLoadManager<Resp> extends IDataLoader<Resp>, IKeepProguard {

    Resp getResp();

    //数据是否在本地缓存
    boolean enableCache();

    // 默认从缓存中获取
    // 尝试从网络端获取
    Observable<Resp> getData();

    Observable<Resp> getDataByRefresh();

    Observable<Resp> getDataWithObservable();

    void clearData();

    int getRespVersion(Resp resp);

    int serverVersion();

}
