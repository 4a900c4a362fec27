package com.zenvevio.lancher.user;

/**
 * Name under which screens reach the logged-in user; everything is in
 * {@link com.zenvevio.lancher.common.UserManager}.
 */
public class UserInfoManager extends com.zenvevio.lancher.common.UserManager {
}
