/*
 * Sends the password change on the fragment's lifecycle and routes the reply by its code.
 */
package com.zenvevio.lancher.modules.setting;

import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class UpdatePwdPresenter extends BasePresenter2<UpdatePwdFragment> {

    /**
     * Parameter order is new, confirm, old. Code 0 goes to onPasswordChanged, which checks the
     * message again. Code 1 shows the server message directly. Other codes are ignored, and errors
     * go to ErrorHandler.
     */
    public void changePassword(String newPassword, String newPasswordConfirm, String oldPassword) {
        LancherApi.changePassword(newPassword, newPasswordConfirm, oldPassword)
                .compose(getV().bindToLifecycle())
                .subscribe(changePasswordBodyBean -> {
                    if (changePasswordBodyBean.getCode() == 0) {
                        getV().onPasswordChanged(changePasswordBodyBean);
                    } else if (changePasswordBodyBean.getCode() == 1) {
                        ToastUtils.show(getV().getContext(), changePasswordBodyBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }, ErrorHandler::handle);
    }
}
