/*
 * Loads student info for PersonalFragment. Code 0 displays it; code -1 marks the user as logged
 * out and returns to MainActivity asking for login; other codes are ignored, and errors go to
 * ErrorHandler.
 */
package com.zenvevio.lancher.modules.personal;

import android.content.Intent;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.StuInfo;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class PersonalPresenter extends BasePresenter2<PersonalFragment> {

    public void loadStuInfo() {
        LancherApi.getStudentInfo()
                .compose(getV().bindToLifecycle())
                .subscribe(stuInfoBody -> {
                    int code = stuInfoBody.getCode();
                    if (code == 0) {
                        StuInfo stuInfo = stuInfoBody.getData();
                        getV().showStuInfo(stuInfo);
                    } else if (code == -1) {
                        //标记为未登录，并回到主页要求登录
                        CacheManager.getInstance(getV().getContext()).put("login_success", false);
                        // The cached flag is written before MainActivity starts, so the logged-out
                        // state is already stored when that screen opens.
                        Intent intent = new Intent(getV().getContext(), MainActivity.class);
                        intent.putExtra("extra_need_login", true);
                        getV().startActivity(intent);
                    }
                }, ErrorHandler::handle);
    }
}
