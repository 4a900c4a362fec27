/*
 * Declares the server stage that BaseDataLoadManager runs after its cache stage.
 */
package com.zenvevio.common.data;

import io.reactivex.Observable;

public interface IDataLoader<Resp> extends IKeepProguard {
    Observable<Resp> loadDataFromServer();
}
