/*
 * Looks up a student by phone for SingleFragment and picks the next screen. On response code 0 it
 * logs the next-step event. When the record has a mobile number it opens password login and saves
 * sp_is_one_to_one_user as true; otherwise it opens code entry and saves false.
 * BasicLoginPresenter and VerificationPresenter read that flag to add one-to-one login events.
 */
package com.zenvevio.lancher.modules.login;

import android.text.TextUtils;

import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.lancher.net.bean.Stu;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class SinglePresenter extends BasePresenter2<SingleFragment> {


    public void checkAccount(String phone) {
        // Only the request uses the normalized phone; the view receives phone as it was passed in,
        // spaces included.
        LancherApi.getStudent(PhoneUtils.normalizePhone(phone))
                .compose(getV().bindToLifecycle())
                .subscribe(stuBodyBean -> {
                    if (stuBodyBean.getCode() == 0) {
                        Analytics.trackEventWithLabel(getV().getContext(), "log_xiayibu", "注册—下一步");
                        Stu stu = stuBodyBean.getData();
                        if (!TextUtils.isEmpty(stu.getMobile())) {
                            Analytics.trackEventWithLabel(getV().getContext(), "log_xiayibu_1dui1", "一对一账号注册");
                            getV().openLogin(phone, stu);
                            CacheManager.getInstance(getV().getContext()).put("sp_is_one_to_one_user", true);
                        } else {
                            getV().openInput(phone);
                            CacheManager.getInstance(getV().getContext()).put("sp_is_one_to_one_user", false);
                        }
                    } else {
                        getV().showToast(stuBodyBean.getMessage());
                    }
                }, ErrorHandler::handle);
    }

}
