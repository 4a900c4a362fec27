/*
 * Presenter for LoginActivity; its single method only writes a fixed debug message through the
 * view.
 */
package com.zenvevio.lancher.modules.login;

import com.zenvevio.mvp.mvp.BasePresenter2;

public class LoginActivityPresenter extends BasePresenter2<LoginActivity> {

    public void loginWithPlaceholder() {
        getV().logDebug("xxxxxx");
    }
}
