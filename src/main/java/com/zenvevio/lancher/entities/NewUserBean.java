package com.zenvevio.lancher.entities;

/**
 * 验证码校验结果: the number already belongs to an account, so the flow goes to password login.
 */
public class NewUserBean {
}
