/*
 * Full-screen page that shows an image whose URL comes from EventPageManager and closes itself
 * after a short countdown. The countdown ticks once per second on the main thread and updates the
 * skip label. The back key is swallowed and swipe-back is off, so the page is left through the
 * countdown, the skip view, or the image click that calls EventPageManager.open.
 */
package com.zenvevio.lancher.modules.eventpage;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.common.utils.LogUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityEventPageBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.mvp.mvp.MessageEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EventPageActivity extends ZmBaseActivity<ActivityEventPageBinding,MessageEvent> {

    /**
     * Length of the countdown in seconds. The interval emits SKIP_SECONDS + 1 ticks so that the
     * label can reach zero.
     */
    private static final int SKIP_SECONDS = 3;

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        LogUtils.debug(TAG,"bindUI");
        startCountdown();
        ImageLoader.getInstance().load(EventPageManager.getInstance().getImageUrl(), binding.image);
    }

    private void startCountdown(){
        // interval(0, 1s) emits 0 immediately and then 1, 2, 3 a second apart; take caps it at
        // four values for a SKIP_SECONDS of 3. bindToLifecycle ties the timer to the activity's
        // lifecycle so that ticks stop when the activity ends.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(SKIP_SECONDS + 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                        Log.d(TAG, "aLong = " + aLong);
                        // Shows the remaining seconds: tick 0 shows 3, tick 2 shows 1, and tick 3
                        // shows 0 and then closes the page.
                        binding.skip.setText(getString(R.string.skip_time, SKIP_SECONDS - aLong));
                        if (aLong == SKIP_SECONDS) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        //禁用后退键
    }

    public void onClick(View v){
        // Dispatches by view id. The skip view closes the page at once; the img view passes this
        // activity as the Context to EventPageManager.open.
        switch (v.getId()){
            case R.id.skip:
                finish();
                break;
            case R.id.img:
                EventPageManager.getInstance().open((Context) this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_page;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    /**
     * Together with the two overrides below, keeps the status bar transparent with light text and
     * turns off swipe-back, matching the blocked back key.
     */
    @Override
    protected boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    protected int getStatusBarColorRes() {
        return R.color.transparent;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
