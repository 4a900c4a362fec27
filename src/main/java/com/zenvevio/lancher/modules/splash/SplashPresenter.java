/*
 * Declares no members; all its behavior is inherited from BasePresenter2, typed to SplashActivity.
 */
package com.zenvevio.lancher.modules.splash;

import com.zenvevio.mvp.mvp.BasePresenter2;

public class SplashPresenter extends BasePresenter2<SplashActivity> {
}
