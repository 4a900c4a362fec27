/*
 * Implements UserProxy by forwarding to UserManager, which stores a LoginBean, and by launching
 * GuidanceActivity for login.
 */
package com.zenvevio.common.proxy.account

import android.content.Intent
import com.zenvevio.app.BaseApplication
import com.zenvevio.lancher.common.UserManager
import com.zenvevio.lancher.modules.splash.GuidanceActivity
import com.zenvevio.lancher.net.bean.LoginBean

class UserProxyImpl : UserProxy{

    override fun isLogin(): Boolean {
        return UserManager.isLogin()
    }

    override fun<U> save(user: U) {
        // The cast throws ClassCastException unless user is a LoginBean.
        UserManager.saveLoginBean(user as LoginBean)
    }

    override fun<U> getUser(): U? {
        return UserManager.getUser() as U?
    }

    override fun clear() {
        UserManager.setLoggedIn(false)
    }

    override fun toLoginPage() {
        BaseApplication.instance.startActivity(
                Intent(BaseApplication.instance, GuidanceActivity::class.java)
                        .apply {
                            putExtra("extra_need_login", true)
                            // Needed because the activity is started from the application context,
                            // not from an Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
    }
}
