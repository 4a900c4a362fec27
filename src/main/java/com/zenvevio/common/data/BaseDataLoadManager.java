/*
 * Loads a response once and shares it through RxJava subjects. getData hands back the kept mResp
 * at once, or else listens on mBehaviorSubject and starts loadData when nothing is running or the
 * last load failed. loadData concatenates the cache stage with the server stage, whose result goes
 * through saveCache, then stores the result and pushes it into both subjects. A failure goes to
 * reTry, which reloads up to mMaxRetryCount times before erroring the current subject and
 * replacing it. clearData drops the result and completes that subject, while mKeepBehaviorSubject
 * is never ended and keeps feeding getDataWithObservable listeners across refreshes.
 */
package com.zenvevio.common.data;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Loads data once (cache first, then server), keeps the result and retries failed loads.
 */
public abstract class BaseDataLoadManager<Resp> implements IDataLoadManager<Resp>, IKeepProguard {

    /**
     * Values of mLoadStatus; besides these, -1 means no load has been started yet.
     */
    private final static int ERROR=0;
    private final static int START=1;
    private final static int SUCCESS=2;

    protected int mLoadStatus = -1;

    protected Resp mResp;

    /**
     * Stays -1 until a server result passes through saveCache, then holds getRespVersion of that
     * result.
     */
    private int mVersion = -1;

    /**
     * Subject for the current load only; reset and exhausted retries replace it, so each getData
     * subscriber only sees the load it subscribed during.
     */
    BehaviorSubject<Resp> mBehaviorSubject = BehaviorSubject.create();

    /**
     * Receives every successful result and is never completed or errored here, so its listeners
     * survive clearData and failures.
     */
    BehaviorSubject<Resp> mKeepBehaviorSubject = BehaviorSubject.create();


    /**
     * Consecutive failures since the last success or clearData.
     */
    protected int mRetryCount;

    /**
     * With 2, a load runs at most three times: failures raise mRetryCount to 1 and 2, both at most
     * 2 so it reloads, and the third failure makes 3, which reports the error.
     */
    private int mMaxRetryCount = 2;

    public void setMaxRetryCount(int mMaxRetryCount) {
        this.mMaxRetryCount = mMaxRetryCount;
    }


    @Override
    public Observable<Resp> getDataByRefresh() {
        // Clearing first nulls mResp so getData cannot take its fast path, and sets ERROR so it
        // starts a new load.
        clearData();
        return getData();
    }


    @Override
    public Observable<Resp> getDataWithObservable() {
        // Starts a load if needed; the returned stream replays the latest value and keeps
        // receiving later ones. A load that fails for good reaches only getData's own subscribers.
        getData().subscribe(resp -> { }, throwable -> { });
        return mKeepBehaviorSubject.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Resp getResp() {
        return mResp;
    }


    @Override
    public Observable<Resp> getData() {
        // Emits exactly one value or one error per subscription, then stops listening to the
        // shared subject; one that clearData ends meanwhile just completes.
        return Observable.create(new ObservableOnSubscribe<Resp>() {
            // Held by the ObservableOnSubscribe, so it is shared if one Observable returned by
            // getData is subscribed more than once.
            Disposable subscription;
            @Override
            public void subscribe(final ObservableEmitter<Resp> emitter) throws Exception {
                if (mResp != null) {
                    emitter.onNext(mResp);
                    emitter.onComplete();
                    return;
                }

                // Subscribing before loadData matters: if the load fails synchronously for good,
                // reTry errors this subject and swaps in a fresh one, so a later subscription
                // would wait on the new subject with nothing coming.
                subscription = mBehaviorSubject.subscribe(new Consumer<Resp>() {
                    @Override
                    public void accept(Resp resp) throws Exception {
                        emitValue(emitter, resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        emitError(emitter,throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Reached when reset completes the subject, i.e. clearData ran before any
                        // value arrived.
                        emitter.onComplete();
                    }
                });


                // While a load is START this subscriber only waits on the subject; SUCCESS never
                // gets here because mResp is then set.
                if (mLoadStatus == -1 || mLoadStatus==ERROR) {
                    loadData();
                }

            }

            // Completes after the first value and drops the shared subscription so later loads no
            // longer reach this emitter.
            private void emitValue(ObservableEmitter emitter,Object value)throws Exception{
                emitter.onNext(value);
                emitter.onComplete();
                try{
                    if (subscription!=null && !subscription.isDisposed()){
                        subscription.dispose();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            private void emitError(ObservableEmitter emitter,Throwable error) throws Exception{
                try{
                    emitter.onError(error);
                    if (subscription!=null && !subscription.isDisposed()){
                        subscription.dispose();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
    }

    @SuppressLint("CheckResult")
    public void loadData() {
        // Only one load chain runs at a time; callers arriving meanwhile just wait on the subject.
        if(mLoadStatus==START){
            return;
        }
        mLoadStatus = START;
        final BaseDataLoadManager<Resp> that = this;
        // map(saveCache()) applies only to server items; each item either stage emits becomes
        // mResp.
        Observable.concat(loadDataFromCache(), loadDataFromServer().map(saveCache())).subscribe(new Consumer<Resp>() {
                    @Override
                    public void accept(Resp resp) throws Exception {
                        that.mRetryCount = 0;
                        that.mLoadStatus = SUCCESS;
                        that.mResp = resp;
                        that.mBehaviorSubject.onNext(mResp);
                        that.mKeepBehaviorSubject.onNext(mResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Leaving START before reTry lets the retried loadData pass its guard.
                        that.mLoadStatus=ERROR;
                        that.reTry(throwable);
                    }
                });
    }

    @Override
    public void clearData() {
        try {
            mResp = null;
            mLoadStatus = ERROR;
            mRetryCount = 0;
            // Completing the old subject ends pending getData subscribers without a value.
            this.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected int getVersion() {
        int version;
        version = mVersion;
        return version;
    }

    protected void reset() {
        if (mBehaviorSubject != null) {
            mBehaviorSubject.onComplete();
        }
        mBehaviorSubject = BehaviorSubject.create();
    }

    protected void reTry(Throwable throwable) {
        ++mRetryCount;
        if (mRetryCount <= mMaxRetryCount) {
            loadData();
        } else {
            // retries used up: report the error, then start over with a fresh subject
            mBehaviorSubject.onError(throwable);
            mBehaviorSubject = BehaviorSubject.create();
        }
    }

    /**
     * Cache stage of the load; it currently completes without emitting in both cases.
     *
     * @return
     */
    protected Observable<Resp> loadDataFromCache() {
        // Completes empty whether or not enableCache is true, so only the server stage supplies
        // data.
        return Observable.create(new ObservableOnSubscribe<Resp>() {
            @Override
            public void subscribe(ObservableEmitter<Resp> emitter) throws Exception {
                if (enableCache()) {
                    emitter.onComplete();
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * The class name keeps keys distinct per subclass; the version key appends "_version" to it.
     */
    protected String getCacheKey() {
        return getClass().getName();
    }



    protected String getVersionCacheKey() {
        return getClass().getName() + "_version";
    }

    protected Function<Resp, Resp> saveCache() {
        return new Function<Resp, Resp>() {
            @Override
            public Resp apply(Resp resp) throws Exception {
                // Records the server response's version and passes the response on unchanged.
                mVersion = getRespVersion(resp);

                return resp;
            }
        };
    }


}
