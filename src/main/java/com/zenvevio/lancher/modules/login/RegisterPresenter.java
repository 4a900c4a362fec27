/*
 * Looks up a student record by normalized phone and routes the RegisterFragment. A record with a
 * mobile number opens the existing-user screen; otherwise the code-entry step opens. A nonzero
 * response code is shown as a toast, and stream errors go to ErrorHandler.
 */
package com.zenvevio.lancher.modules.login;

import android.text.TextUtils;

import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.lancher.net.bean.Stu;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class RegisterPresenter extends BasePresenter2<RegisterFragment> {


    public void checkPhone(String phone) {
        LancherApi.getStudent(PhoneUtils.normalizePhone(phone))
                .compose(getV().bindToLifecycle())
                .subscribe(stuBodyBean -> {
                    if (stuBodyBean.getCode() == 0) {
                        Stu stu = stuBodyBean.getData();
                        // The view receives phone as passed in, not the normalized form used for
                        // the request.
                        if (!TextUtils.isEmpty(stu.getMobile())) {
                            getV().openOldUser(phone, stu);
                        } else {
                            getV().openInputCode();
                        }
                    } else {
                        getV().showToast(stuBodyBean.getMessage());
                    }
                }, ErrorHandler::handle);
    }
}
