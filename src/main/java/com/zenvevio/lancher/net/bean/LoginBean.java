package com.zenvevio.lancher.net.bean;

/**
 * 登录结果: the session id and who logged in. Cached as "login_bean".
 */
public class LoginBean {

    /**
     * There are no setters, so a LoginBean is only read once filled.
     */
    private String sessionid;
    private String mobile;
    private String realName;

    public String getSessionid() {
        return sessionid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }
}
